/*
 * Assigns VideoChapterFragment.recyclerView from the view with id recyclerview and sets it back to
 * null on unbind. This object is the Unbinder that the fragment stores.
 */
package com.norrato.hukao.course.videoclass;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytatia.escode.R;

public class VideoChapterFragment_ViewBinding implements Unbinder
{
    private VideoChapterFragment target;

    @UiThread
    public VideoChapterFragment_ViewBinding(VideoChapterFragment target, View source)
    {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        VideoChapterFragment target = this.target;
        // The first unbind drops the target reference, so unbinding a second time throws instead
        // of repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
