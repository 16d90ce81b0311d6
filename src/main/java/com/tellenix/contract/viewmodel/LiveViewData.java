/*
 * A LiveData of ViewData that tells a screen which state to show (loading, content, empty or an
 * error) and carries the content itself. The setters build values through ViewData's factories.
 * ViewObserver reports every state change and passes the data on only in the CONTENT state.
 * StateFrameLayoutObserver forwards each state to a StateFrameLayout. The starting value is
 * LOADING, so an observer sees that state before any setter runs.
 */
package com.tellenix.contract.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.oblelio.views.StateFrameLayout;

public class LiveViewData<T> extends MutableLiveData<ViewData<T>> {

    public LiveViewData() {
        super.setValue(ViewData.createNull(StateFrameLayout.ViewState.LOADING));
    }

    @Override
    final public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super ViewData<T>> observer) {
        super.observe(owner, observer);
    }

    public void observe(@NonNull LifecycleOwner owner, @NonNull ViewObserver<T> observer) {
        super.observe(owner, observer);
    }


    public abstract static class ViewObserver<T> implements Observer<ViewData<T>> {
        @Override
        public final void onChanged(@Nullable ViewData<T> tViewData) {
            if (tViewData != null) {
                // The state callback runs before onDataChange, so for content the view is switched
                // first and then filled.
                onViewStateChange(tViewData.viewState, tViewData.message);
                if (tViewData.viewState == StateFrameLayout.ViewState.CONTENT) {
                    onDataChange(tViewData.data);
                }
            }
        }

        public abstract void onViewStateChange(StateFrameLayout.ViewState viewState, @Nullable String message);

        public abstract void onDataChange(T t);

    }

    public static abstract class StateFrameLayoutObserver<T> extends ViewObserver<T> {
        private final StateFrameLayout stateFrameLayout;

        protected StateFrameLayoutObserver(StateFrameLayout stateFrameLayout) {
            this.stateFrameLayout = stateFrameLayout;
        }

        @Override
        public void onViewStateChange(StateFrameLayout.ViewState viewState, @Nullable String message) {
            // Among this class's setters, only setError(String) supplies a message; every other
            // state arrives here with null.
            stateFrameLayout.showViewState(viewState, message, null);
        }
    }

    public void setContent(T t) {
        super.setValue(ViewData.createContent(t));
    }

    public void setState(StateFrameLayout.ViewState viewState) {
        super.setValue(ViewData.<T>createNull(viewState));
    }

    /**
     * Unlike setError(), this variant keeps the text, so observers can show it alongside the
     * OTHER_ERROR state.
     */
    public void setError(String errorMessage) {
        super.setValue(ViewData.<T>createNull(StateFrameLayout.ViewState.OTHER_ERROR, errorMessage));
    }

    public void setNetError() {
        setState(StateFrameLayout.ViewState.NET_ERROR);
    }

    public void setError() {
        setState(StateFrameLayout.ViewState.OTHER_ERROR);
    }

    public void setLoading() {
        setState(StateFrameLayout.ViewState.LOADING);
    }

    public void setEmpty() {
        setState(StateFrameLayout.ViewState.EMPTY);
    }

    /**
     * True only when the current value is in the CONTENT state; a new instance starts at LOADING
     * and so returns false.
     */
    public boolean loadSuccess(){
       return getValue()!=null&& getValue().viewState== StateFrameLayout.ViewState.CONTENT;
    }
}
