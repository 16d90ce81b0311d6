/*
 * Binds the tiku_dialog_wrong_bottom layout, whose LinearLayout root holds a CardView and two
 * FrameLayouts found by id. inflate builds the view tree and passes it to bind. bind creates the
 * object only if all three children are present, and otherwise throws a NullPointerException
 * naming the first missing id.
 */
package com.tellenix.ixbebex.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellenix.ixbebex.topic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TikuDialogWrongBottomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView cancel;

    @NonNull
    public final FrameLayout lookOver;

    @NonNull
    public final FrameLayout startPractice;

    /**
     * Only bind calls this, after every lookup has returned a non-null view.
     */
    private TikuDialogWrongBottomBinding(@NonNull LinearLayout rootView, @NonNull CardView cancel,
            @NonNull FrameLayout lookOver, @NonNull FrameLayout startPractice) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.lookOver = lookOver;
        this.startPractice = startPractice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TikuDialogWrongBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TikuDialogWrongBottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated against parent for its layout params but is not attached here.
        // Attachment, if asked for, happens on the next line, so parent must then be non-null.
        View root = inflater.inflate(R.layout.tiku_dialog_wrong_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TikuDialogWrongBottomBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first view that is missing.
        int id;
        // Lookups run in the order cancel, look_over, start_practice, and a break leaves id at the
        // one that failed. For example, a layout missing only start_practice passes the first two
        // checks and reports start_practice.
        missingId: {
            id = R.id.cancel;
            CardView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }

            id = R.id.look_over;
            FrameLayout lookOver = ViewBindings.findChildViewById(rootView, id);
            if (lookOver == null) {
                break missingId;
            }

            id = R.id.start_practice;
            FrameLayout startPractice = ViewBindings.findChildViewById(rootView, id);
            if (startPractice == null) {
                break missingId;
            }

            // The root must be a LinearLayout or this cast throws ClassCastException.
            return new TikuDialogWrongBottomBinding((LinearLayout) rootView, cancel, lookOver,
                    startPractice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
