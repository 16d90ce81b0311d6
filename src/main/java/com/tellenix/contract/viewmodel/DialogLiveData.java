/*
 * A LiveData that steps a loading dialog through an action. Its setters publish DialogData
 * snapshots. ActionObserver reads each snapshot's state and calls exactly one matching callback.
 * DialogActionObserver turns those callbacks into showing, updating and dismissing a
 * LoadingDialog. Because the starting value is SHOWING, an observer receives that state first when
 * it becomes active, even if no setter has run yet.
 */
package com.tellenix.contract.viewmodel;

import android.content.Context;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblelio.views.LoadingDialog;

public class DialogLiveData<T> extends MutableLiveData<DialogData<T>> {

    public DialogLiveData() {
        super.setValue(new DialogData<T>(DialogData.DialogState.SHOWING, null, null));
    }

    @Override
    final public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super DialogData<T>> observer) {
        super.observe(owner, observer);
    }

    /**
     * Overload for the dialog-aware observer; it registers through the same LiveData mechanism as
     * the generic form.
     */
    public void observe(@NonNull LifecycleOwner owner, @NonNull DialogActionObserver<T> observer) {
        super.observe(owner, observer);
    }

    public abstract static class DialogActionObserver<T> extends ActionObserver<T> {
        private LoadingDialog loadingDialog;
        private final Context context;

        protected DialogActionObserver(Context context) {
            this.context = context;
        }

        @Override
        @CallSuper
        public void onActionStart() {
            // The null check keeps a repeated SHOWING from opening a second dialog while one is
            // already open.
            if (loadingDialog == null) {
                loadingDialog = LoadingDialog.show(context);
            }
        }

        @CallSuper
        @Override
        public void onActionTerminated() {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            // Clearing the reference lets the next SHOWING create a new dialog.
            loadingDialog = null;
        }


        @Override
        public void onActionCancel() {

        }

        @CallSuper
        @Override
        public void onActionUpdate(String message) {
            // An update that arrives while no dialog is open, for example after termination, is
            // dropped.
            if (loadingDialog != null) {
                loadingDialog.setMessage(message);
            }
        }
    }


    public abstract static class ActionObserver<T> implements Observer<DialogData<T>> {
        @Override
        public final void onChanged(@Nullable DialogData<T> tDialogData) {
            if (tDialogData != null) {
                switch (tDialogData.dialogState) {
                    case SHOWING:
                        onActionStart();
                        break;
                    case UPDATE:
                        onActionUpdate(tDialogData.message);
                        break;
                    case DISMISS_SUCCESS:
                        onActionTerminated();
                        // Success receives data, while error receives message.
                        onActionPerformSuccess(tDialogData.data);
                        break;
                    case DISMISS_ERROR:
                        onActionTerminated();
                        onActionPerformError(tDialogData.message);
                        break;
                    case DISMISS_CANCEL:
                        onActionTerminated();
                        onActionCancel();
                        break;
                }
            }
        }


        public abstract void onActionPerformSuccess(T t);

        public abstract void onActionPerformError(String errorMessage);

        public abstract void onActionStart();

        public abstract void onActionTerminated();

        public abstract void onActionCancel();

        /**
         * 更新信息
         */
        public abstract void onActionUpdate(String message);


    }


    /**
     * Each setter goes through setValue, so these must be called on the main thread.
     */
    public void setShowing() {
        super.setValue(new DialogData<T>(DialogData.DialogState.SHOWING, null, null));
    }

    public void setError(String errorMessage) {
        super.setValue(new DialogData<T>(DialogData.DialogState.DISMISS_ERROR, null, errorMessage));
    }

    public void setCancel() {
        super.setValue(new DialogData<T>(DialogData.DialogState.DISMISS_CANCEL, null, null));
    }

    /**
     * Only this setter fills data; error and update carry their text in message instead.
     */
    public void setSuccess(T t) {
        super.setValue(new DialogData<T>(DialogData.DialogState.DISMISS_SUCCESS, t, null));
    }

    public void setUpdate(String message) {
        super.setValue(new DialogData<T>(DialogData.DialogState.UPDATE, null, message));
    }


}
