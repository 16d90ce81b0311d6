/*
 * Immutable snapshot of one step of a dialog-driven action. It holds the step's state, a payload
 * used on success, and a message used for updates and errors.
 */
package com.tellenix.contract.viewmodel;

import androidx.annotation.NonNull;

class DialogData<T> {

    public enum DialogState {
        SHOWING,
        UPDATE,
        DISMISS_SUCCESS,
        DISMISS_CANCEL,
        DISMISS_ERROR;
    }

    @NonNull
    public final DialogState dialogState;


    public final T data;

    public final String message;


    public DialogData(@NonNull DialogState dialogState, T data, String message) {
        this.dialogState = dialogState;
        this.data = data;
        this.message = message;
    }

}
