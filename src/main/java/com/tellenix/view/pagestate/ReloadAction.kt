/*
 * Wraps a retry callback so it runs only for states whose clickReload is true.
 */
package com.tellenix.view.pagestate

/**
 * 仅当状态允许点击重试时才调用 reloadListener
 */
internal class ReloadAction(private val pageState: PageState, private val reloadListener: () -> Unit) : () -> Unit {
    override fun invoke() {
        if (pageState.clickReload) {
            reloadListener()
        }
    }
}
