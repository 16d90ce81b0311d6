package com.norrato.hukao.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sytatia.escode.R;

public class OrderSuccessDialogFgt_ViewBinding implements Unbinder {
  private OrderSuccessDialogFgt target;

  @UiThread
  public OrderSuccessDialogFgt_ViewBinding(OrderSuccessDialogFgt target, View source) {
    this.target = target;

    target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", TextView.class);
    target.mTvCoursename = Utils.findRequiredViewAsType(source, R.id.tv_coursename, "field 'mTvCoursename'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderSuccessDialogFgt target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnSubmit = null;
    target.mTvCoursename = null;
    target.mTvPrice = null;
  }
}
