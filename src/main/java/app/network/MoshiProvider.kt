/*
 * Holds one Moshi instance, built once with default settings.
 */
package app.network

import com.squareup.moshi.Moshi

object MoshiProvider {
    val moshi: Moshi = Moshi.Builder().build()
}
