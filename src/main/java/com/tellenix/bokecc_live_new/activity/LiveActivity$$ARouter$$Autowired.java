/*
 * Copies the routed intent extras onto LiveActivity's fields. onCreate triggers this through
 * ARouter's inject call, before setLoginParams reads ccId, roomId, username, password, nickName,
 * productType and everstarLiveId. A missing string extra leaves its field null and only logs an
 * error, so injection never stops on absent data. Long and boolean extras fall back to the field's
 * current value.
 */
package com.tellenix.bokecc_live_new.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LiveActivity$$ARouter$$Autowired implements ISyringe {
 private SerializationService serializationService;

 @Override public void inject(Object target) {
  serializationService = ARouter.getInstance().navigation(SerializationService.class);
  LiveActivity substitute = (LiveActivity)target;
  substitute.ccId = substitute.getIntent().getStringExtra("cc_id");
  if (null == substitute.ccId) {
    Log.e("ARouter::", "The field 'ccId' is null, in class '" + LiveActivity.class.getName() + "!");
  }
  substitute.roomId = substitute.getIntent().getStringExtra("room_id");
  if (null == substitute.roomId) {
    Log.e("ARouter::", "The field 'roomId' is null, in class '" + LiveActivity.class.getName() + "!");
  }
  substitute.password = substitute.getIntent().getStringExtra("password");
  if (null == substitute.password) {
    Log.e("ARouter::", "The field 'password' is null, in class '" + LiveActivity.class.getName() + "!");
  }
  // The key is spelled "recommend_product_Id" with a capital I, so callers must use exactly that
  // key.
  substitute.recommendProductId = substitute.getIntent().getStringExtra("recommend_product_Id");
  if (null == substitute.recommendProductId) {
    Log.e("ARouter::", "The field 'recommendPriceId' is null, in class '" + LiveActivity.class.getName() + "!");
  }
  substitute.everstarLiveId = substitute.getIntent().getStringExtra("everstar_live_id");
  if (null == substitute.everstarLiveId) {
    Log.e("ARouter::", "The field 'everstarLiveId' is null, in class '" + LiveActivity.class.getName() + "!");
  }
  // If user_id is absent, userId keeps its prior value, which is 0 on a new activity.
  substitute.userId = substitute.getIntent().getLongExtra("user_id", substitute.userId);
  substitute.username = substitute.getIntent().getStringExtra("username");
  if (null == substitute.username) {
    Log.e("ARouter::", "The field 'username' is null, in class '" + LiveActivity.class.getName() + "!");
  }
  substitute.nickName = substitute.getIntent().getStringExtra("nick_name");
  if (null == substitute.nickName) {
    Log.e("ARouter::", "The field 'nickName' is null, in class '" + LiveActivity.class.getName() + "!");
  }
  // If live_end_time is absent, the field stays 0. initLiveRoom's evaluate delay then comes out
  // negative, so the evaluate prompt is never scheduled.
  substitute.liveEndTime = substitute.getIntent().getLongExtra("live_end_time", substitute.liveEndTime);
  substitute.teacherIconUrl = substitute.getIntent().getStringExtra("live_teacher_icon");
  if (null == substitute.teacherIconUrl) {
    Log.e("ARouter::", "The field 'teacherIconUrl' is null, in class '" + LiveActivity.class.getName() + "!");
  }
  substitute.teacherName = substitute.getIntent().getStringExtra("live_teacher_name");
  if (null == substitute.teacherName) {
    Log.e("ARouter::", "The field 'teacherName' is null, in class '" + LiveActivity.class.getName() + "!");
  }
  substitute.productType = substitute.getIntent().getStringExtra("productType");
  if (null == substitute.productType) {
    Log.e("ARouter::", "The field 'productType' is null, in class '" + LiveActivity.class.getName() + "!");
  }
  // If the extra is absent, needSaveLiveRecord stays false and initLiveRoom skips saveLiveRecord.
  substitute.needSaveLiveRecord = substitute.getIntent().getBooleanExtra("isNeedSaveLiveRecord", substitute.needSaveLiveRecord);
 }
}
