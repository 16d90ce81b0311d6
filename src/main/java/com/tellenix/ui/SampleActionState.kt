/*
 * Minimal ActionState that holds only the processing flag, with isBusy mirroring it.
 */
package com.tellenix.ui

data class SampleActionState(override val isProcessing: Boolean) : ActionState(){

    val isBusy get() = isProcessing
}
