/*
 * Immutable pairing of a screen state with its payload and an optional message. The constructors
 * are private, so instances come only from the static factories. createContent pairs data with
 * CONTENT, the createNull variants carry no data, and create accepts any combination.
 */
package com.tellenix.contract.viewmodel;

import androidx.annotation.NonNull;

import com.oblelio.views.StateFrameLayout;

public class ViewData<T> {
    @NonNull
    public final StateFrameLayout.ViewState viewState;


    public final T data;

    public final String message;

    /**
     * The two-argument form leaves message null.
     */
    private ViewData(@NonNull StateFrameLayout.ViewState viewState, T data) {
        this(viewState, data, null);
    }

    private ViewData(@NonNull StateFrameLayout.ViewState viewState, T data, String message) {
        this.viewState = viewState;
        this.data = data;
        this.message = message;
    }


    public static <T> ViewData<T> createContent(T t) {
        return create(StateFrameLayout.ViewState.CONTENT, t);
    }

    /**
     * Values built here have both data and message null.
     */
    public static <T> ViewData<T> createNull(@NonNull StateFrameLayout.ViewState viewState) {
        return create(viewState, null);
    }

    public static <T> ViewData<T> createNull(@NonNull StateFrameLayout.ViewState viewState, String errorMessage) {
        return create(viewState, null, errorMessage);
    }


    public static <T> ViewData<T> create(@NonNull StateFrameLayout.ViewState viewState, T data) {
        return new ViewData<>(viewState, data);
    }

    public static <T> ViewData<T> create(@NonNull StateFrameLayout.ViewState viewState, T data, String message) {
        return new ViewData<>(viewState, data, message);
    }


}
