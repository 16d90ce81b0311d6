/*
 * Supplies a shared function object that does nothing when invoked.
 */
package com.tellenix.view.pagestate

/**
 * 不做任何事
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() {

    }
}
