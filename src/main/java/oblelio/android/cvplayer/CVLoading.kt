/*
 * A progress bar that always spins without a set end and tints its spinning drawable with the
 * library's primary colour when it is built.
 */
package oblelio.android.cvplayer

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.core.graphics.drawable.DrawableCompat
import kotlin.jvm.JvmOverloads

class CVLoading : ProgressBar {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        isIndeterminate = true
        // The drawable is wrapped with DrawableCompat first so that the tint also applies on older
        // API levels.
        indeterminateDrawable = indeterminateDrawable.let {
            DrawableCompat.wrap(it).apply {
                DrawableCompat.setTint(this, resources.getColor(R.color.cv_colorPrimary))
            }
        }
    }
}
