/*
 * Turns a File into a content URI through FileProvider and attaches it, with a MIME type, to an
 * Intent so another app can open it.
 */
package app.share

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import appcontext.AppContextHolder
import java.io.File

object FileShareUtils {
    @JvmStatic
    fun getFileUri(file: File): Uri {
        val context: Context = AppContextHolder.getContext()
        // The authority must match a provider declared in the manifest, and the file must sit in a
        // path it exposes, or this throws IllegalArgumentException.
        return FileProvider.getUriForFile(
            context,
            context.packageName + ".fileprovider",
            file
        )
    }

    @JvmStatic
    fun attachFileToIntent(intent: Intent, file: File, type: String) {
        // grant read and write access to the content URI
        intent.addFlags(1)
        intent.addFlags(2)
        intent.setDataAndType(
            getFileUri(file),
            type
        )
    }
}
