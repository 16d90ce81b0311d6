/*
 * Binds the tiku_fragment_collection_or_note layout, a ConstraintLayout root with one
 * ExpandableRecyclerView under recycler_view. inflate inflates and then calls bind. bind returns
 * the wrapper or, if the list is missing, throws a NullPointerException naming its id. The child
 * id matches the one in TikuFragmentCategoryBinding, but the root type differs, so each binding
 * fits only its own layout.
 */
package com.tellenix.ixbebex.topic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellenix.ixbebex.topic.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oblelio.android.expandablerecyclerview.ExpandableRecyclerView;

public final class TikuFragmentCollectionOrNoteBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ExpandableRecyclerView recyclerView;

    /**
     * Private, so only bind creates instances, after its single lookup has succeeded.
     */
    private TikuFragmentCollectionOrNoteBinding(@NonNull ConstraintLayout rootView,
                                                @NonNull ExpandableRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TikuFragmentCollectionOrNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TikuFragmentCollectionOrNoteBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params without attaching the view. When attachToParent is
        // true, the next line attaches the view and parent must be non-null.
        View root = inflater.inflate(R.layout.tiku_fragment_collection_or_note, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TikuFragmentCollectionOrNoteBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the id of the first view that is missing.
        int id;
        // The block holds one lookup, so falling out of it means recycler_view was absent and id
        // already names it.
        missingId:
        {
            id = R.id.recycler_view;
            ExpandableRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout; a different root type makes this cast throw
            // ClassCastException.
            return new TikuFragmentCollectionOrNoteBinding((ConstraintLayout) rootView,
                    recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
