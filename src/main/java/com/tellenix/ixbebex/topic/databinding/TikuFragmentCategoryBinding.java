/*
 * Binds the tiku_fragment_category layout, which has a FrameLayout root holding one
 * ExpandableRecyclerView under recycler_view. inflate produces the view tree and bind wraps it.
 * bind throws a NullPointerException naming recycler_view if that child is absent under the root.
 */
package com.tellenix.ixbebex.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellenix.ixbebex.topic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oblelio.android.expandablerecyclerview.ExpandableRecyclerView;

public final class TikuFragmentCategoryBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ExpandableRecyclerView recyclerView;

    /**
     * Private; bind is the only caller and passes the list view only after finding it.
     */
    private TikuFragmentCategoryBinding(@NonNull FrameLayout rootView,
                                        @NonNull ExpandableRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TikuFragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TikuFragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent for layout params only. The optional attach comes next and needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.tiku_fragment_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TikuFragmentCategoryBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first view that is missing.
        int id;
        // With a single lookup, a break here always means recycler_view was not found, so the
        // message below always names that id.
        missingId:
        {
            id = R.id.recycler_view;
            ExpandableRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root must be a FrameLayout or this cast throws ClassCastException.
            return new TikuFragmentCategoryBinding((FrameLayout) rootView, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
