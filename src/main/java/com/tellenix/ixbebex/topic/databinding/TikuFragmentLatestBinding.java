/*
 * Binds the tiku_fragment_latest layout, a ConstraintLayout root holding two buttons, a bottom
 * LinearLayout, a RecyclerView and a TextView, each found by id. inflate inflates the layout and
 * passes the tree to bind. bind checks the five ids in a fixed order and builds the wrapper only
 * when every one is found. Otherwise it throws a NullPointerException with the resource name of
 * the first missing id.
 */
package com.tellenix.ixbebex.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellenix.ixbebex.topic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TikuFragmentLatestBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnLookOver;

    @NonNull
    public final Button btnStartPractice;

    @NonNull
    public final LinearLayout clBottom;

    @NonNull
    public final RecyclerView rvCategory;

    @NonNull
    public final TextView tvText;

    /**
     * Private, so the only way to get an instance is through bind, which supplies five found
     * views.
     */
    private TikuFragmentLatestBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnLookOver, @NonNull Button btnStartPractice,
            @NonNull LinearLayout clBottom, @NonNull RecyclerView rvCategory,
            @NonNull TextView tvText) {
        this.rootView = rootView;
        this.btnLookOver = btnLookOver;
        this.btnStartPractice = btnStartPractice;
        this.clBottom = clBottom;
        this.rvCategory = rvCategory;
        this.tvText = tvText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TikuFragmentLatestBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the root starts without container layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TikuFragmentLatestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the layout params here. Attachment is done separately below, and
        // it requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.tiku_fragment_latest, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TikuFragmentLatestBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first view that is missing.
        int id;
        // Lookups follow btn_look_over, btn_start_practice, cl_bottom, rv_category, tv_text. For
        // example, a layout lacking only rv_category passes three checks and reports rv_category.
        missingId: {
            id = R.id.btn_look_over;
            Button btnLookOver = ViewBindings.findChildViewById(rootView, id);
            if (btnLookOver == null) {
                break missingId;
            }

            id = R.id.btn_start_practice;
            Button btnStartPractice = ViewBindings.findChildViewById(rootView, id);
            if (btnStartPractice == null) {
                break missingId;
            }

            id = R.id.cl_bottom;
            LinearLayout clBottom = ViewBindings.findChildViewById(rootView, id);
            if (clBottom == null) {
                break missingId;
            }

            id = R.id.rv_category;
            RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
            if (rvCategory == null) {
                break missingId;
            }

            id = R.id.tv_text;
            TextView tvText = ViewBindings.findChildViewById(rootView, id);
            if (tvText == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws ClassCastException.
            return new TikuFragmentLatestBinding((ConstraintLayout) rootView, btnLookOver,
                    btnStartPractice, clBottom, rvCategory, tvText);
        }
        // Reached only by a break, with id set to the lookup that returned null. getResourceName
        // turns it into a readable name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
