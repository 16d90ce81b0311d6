/*
 * Fills the chapter row holder's three view fields from the row layout by id and clears them again
 * on unbind. findRequiredView fails with a message naming the field when an id is missing from the
 * layout.
 */
package com.norrato.hukao.course.videoclass;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytatia.escode.R;

public class ChapterSelectionFragment$ChapterViewHolder_ViewBinding implements Unbinder
{
    private ChapterSelectionFragment.ChapterViewHolder target;

    @UiThread
    public ChapterSelectionFragment$ChapterViewHolder_ViewBinding(ChapterSelectionFragment.ChapterViewHolder target, View source)
    {
        this.target = target;

        target.tvChapterName = Utils.findRequiredViewAsType(source, R.id.tv_chapter_name, "field 'tvChapterName'", TextView.class);
        target.rlChapter = Utils.findRequiredViewAsType(source, R.id.rl_chapter, "field 'rlChapter'", RelativeLayout.class);
        // mIvSelected is declared as a plain View, so it is looked up without a type cast.
        target.mIvSelected = Utils.findRequiredView(source, R.id.iv_selected, "field 'mIvSelected'");
    }

    @Override
    @CallSuper
    public void unbind()
    {
        ChapterSelectionFragment.ChapterViewHolder target = this.target;
        // Because target is set to null on the first call, a second unbind throws here rather than
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvChapterName = null;
        target.rlChapter = null;
        target.mIvSelected = null;
    }
}
