/*
 * Binds the four views Topic3Activity marks with @BindView: each is looked up by id in the given
 * root and cast to its field type, and a missing or wrong-typed view fails at bind time. unbind
 * clears the activity's fields and this object's reference, so a second call throws
 * IllegalStateException.
 */
package com.tellenix.ixbebex.topic.topic;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tellenix.view.pagestate.PageStateView;
import com.tellenix.ixbebex.topic.R;

public class Topic3Activity_ViewBinding implements Unbinder {
  private Topic3Activity activity;

  @UiThread
  public Topic3Activity_ViewBinding(Topic3Activity activity) {
    // With only the activity given, the window's decor view is the search root.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public Topic3Activity_ViewBinding(Topic3Activity target, View source) {
    this.activity = target;

    target.clockContainer = Utils.findRequiredViewAsType(source, R.id.tiku_clock_container, "field 'clockContainer'", LinearLayout.class);
    target.mChangingFaces = Utils.findRequiredViewAsType(source, R.id.changeFaces, "field 'mChangingFaces'", PageStateView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    target.bottomContainer = Utils.findRequiredViewAsType(source, R.id.bottom_container, "field 'bottomContainer'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Topic3Activity target = this.activity;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.clockContainer = null;
    target.mChangingFaces = null;
    target.mViewPager = null;
    target.bottomContainer = null;
  }
}
