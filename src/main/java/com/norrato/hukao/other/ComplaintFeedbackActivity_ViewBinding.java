/*
 * Binds ComplaintFeedbackActivity's toolbar, two text fields and submit button from its layout,
 * and routes clicks on the button to onBtnSubmitClick. The button view is kept in a field, so
 * unbind can remove that click listener after it clears the activity's fields.
 */
package com.norrato.hukao.other;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sytatia.escode.R;

public class ComplaintFeedbackActivity_ViewBinding implements Unbinder {
  private ComplaintFeedbackActivity target;

  private View submitButtonView;

  @UiThread
  public ComplaintFeedbackActivity_ViewBinding(ComplaintFeedbackActivity target) {
    // Looks the views up in the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ComplaintFeedbackActivity_ViewBinding(final ComplaintFeedbackActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolbar'", Toolbar.class);
    target.etContactWay = Utils.findRequiredViewAsType(source, R.id.et_contact_way, "field 'etContactWay'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // The view is looked up as a plain View and then cast, because it serves both the field and
    // the click method; the description names both for the error message.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onBtnSubmitClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitButtonView = view;
    // The debouncing listener ignores clicks that arrive before the main thread has re-enabled it
    // after the first click, so one quick double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnSubmitClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintFeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etContactWay = null;
    target.etContent = null;
    target.btnSubmit = null;

    // Removing the listener stops the button from reaching the activity after unbind.
    submitButtonView.setOnClickListener(null);
    submitButtonView = null;
  }
}
