/*
 * Copies the launch intent's extras into the matching fields of an OrderActivity passed in as
 * target. OrderActivity.onCreate triggers this through ARouter.inject, and onCreate then reads the
 * fields. String fields are set straight from the extras. For productId, productName and
 * privilegeDesc, a missing extra only writes an error log; `extra` is left null without a log.
 * Numeric and boolean extras use the field's current value as their default, so an absent extra
 * keeps the initializer, e.g. limitCount stays 1.
 */
package com.norrato.hukao.order;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class OrderActivity$$ARouter$$Autowired implements ISyringe {
  /**
   * Looked up on every inject call but not used by any of the assignments below.
   */
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderActivity substitute = (OrderActivity)target;
    substitute.productId = substitute.getIntent().getStringExtra("product_id");
    if (null == substitute.productId) {
      Log.e("ARouter::", "The field \'" + "productId" + "\' is null, in class \'" + OrderActivity.class.getName() + "!");
    }
    substitute.productName = substitute.getIntent().getStringExtra("product_name");
    if (null == substitute.productName) {
      Log.e("ARouter::", "The field \'" + "productName" + "\' is null, in class \'" + OrderActivity.class.getName() + "!");
    }
    substitute.price = substitute.getIntent().getDoubleExtra("price", substitute.price);
    substitute.orderType = substitute.getIntent().getIntExtra("order_type", substitute.orderType);
    substitute.needAddress = substitute.getIntent().getBooleanExtra("need_address", substitute.needAddress);
    substitute.privilegePrice = substitute.getIntent().getDoubleExtra("privilege_price", substitute.privilegePrice);
    substitute.privilegeDesc = substitute.getIntent().getStringExtra("privilege_desc");
    if (null == substitute.privilegeDesc) {
      Log.e("ARouter::", "The field \'" + "privilegeDesc" + "\' is null, in class \'" + OrderActivity.class.getName() + "!");
    }
    substitute.limitCount = substitute.getIntent().getIntExtra("limit_count", substitute.limitCount);
    substitute.extra = substitute.getIntent().getStringExtra("extra");
  }
}
