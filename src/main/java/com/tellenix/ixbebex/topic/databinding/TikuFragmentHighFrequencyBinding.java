/*
 * Binds the tiku_fragment_high_frequency layout, whose root is a PageStateView holding a button, a
 * bottom LinearLayout and a RecyclerView. inflate inflates and passes the tree to bind. bind looks
 * up btn_look_over, cl_bottom and recycler_view in that order and throws a NullPointerException
 * naming the first one missing. The root itself is exposed twice, as getRoot and as pageState.
 */
package com.tellenix.ixbebex.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellenix.view.pagestate.PageStateView;
import com.tellenix.ixbebex.topic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TikuFragmentHighFrequencyBinding implements ViewBinding {
    @NonNull
    private final PageStateView rootView;

    @NonNull
    public final Button btnLookOver;

    @NonNull
    public final LinearLayout clBottom;

    /**
     * The same object as rootView. bind takes it from the root instead of by id, so it can never
     * cause the missing-view error.
     */
    @NonNull
    public final PageStateView pageState;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Private; bind passes rootView for both the root and pageState arguments.
     */
    private TikuFragmentHighFrequencyBinding(@NonNull PageStateView rootView,
            @NonNull Button btnLookOver, @NonNull LinearLayout clBottom,
            @NonNull PageStateView pageState, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.btnLookOver = btnLookOver;
        this.clBottom = clBottom;
        this.pageState = pageState;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public PageStateView getRoot() {
        return rootView;
    }

    @NonNull
    public static TikuFragmentHighFrequencyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TikuFragmentHighFrequencyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for layout params only. When attachToParent is true, parent must
        // be non-null for the addView call.
        View root = inflater.inflate(R.layout.tiku_fragment_high_frequency, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TikuFragmentHighFrequencyBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first view that is missing.
        int id;
        // A break leaves id at the failed lookup. For example, if cl_bottom is missing,
        // btn_look_over succeeds first and the exception names cl_bottom.
        missingId: {
            id = R.id.btn_look_over;
            Button btnLookOver = ViewBindings.findChildViewById(rootView, id);
            if (btnLookOver == null) {
                break missingId;
            }

            id = R.id.cl_bottom;
            LinearLayout clBottom = ViewBindings.findChildViewById(rootView, id);
            if (clBottom == null) {
                break missingId;
            }

            // Taken straight from the root. A root that is not a PageStateView fails here with
            // ClassCastException before recycler_view is ever checked.
            PageStateView pageState = (PageStateView) rootView;

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            return new TikuFragmentHighFrequencyBinding((PageStateView) rootView, btnLookOver, clBottom, pageState, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
