/*
 * Base for UI action states; subclasses supply isProcessing, and isIdle is always its negation.
 */
package com.tellenix.ui

abstract class ActionState {
    abstract val isProcessing: Boolean
    val isIdle get() = !isProcessing
}
