/*
 * Exposes a possibly null View through a single getter.
 */
package app.views

import android.view.View

interface ViewProvider {
    fun getView(): View?
}
