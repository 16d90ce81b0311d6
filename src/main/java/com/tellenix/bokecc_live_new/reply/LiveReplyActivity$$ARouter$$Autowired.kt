/*
 * Copies string extras from the Intent that started a LiveReplyActivity into that activity's
 * public fields. It handles seven keys in turn, and each follows the same pattern. A non-null
 * extra overwrites the matching field. A missing extra is logged at error level and leaves the
 * field's current value unchanged.
 */
package com.tellenix.bokecc_live_new.reply

import android.util.Log
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 为 LiveReplyActivity 注入 @Autowired 参数，类名供 ARouter 按名称查找。
 */
public class `LiveReplyActivity$$ARouter$$Autowired` : ISyringe {
  /**
   * Reassigned on every inject call from ARouter's service lookup, before any activity field is
   * written.
   */
  private var serializationService: SerializationService?=null

  /**
   * The argument must be a LiveReplyActivity, because the cast below throws ClassCastException for
   * any other type.
   */
  override public fun inject(`object`: Any) {
    this.serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
    val substitute: LiveReplyActivity = `object` as LiveReplyActivity
    val productType = substitute.getIntent().getStringExtra("product_type")
    // A missing extra does not throw even though the field is marked required; it keeps its
    // default, which is the empty string in the activity.
    if (productType == null) {
      Log.e("ARouter::", "The field 'productType' is null, in class '" + LiveReplyActivity::class.java.getName() + "!")
    } else {
      substitute.productType = productType
    }

    val ccId = substitute.getIntent().getStringExtra("cc_id")
    if (ccId == null) {
      Log.e("ARouter::", "The field 'ccId' is null, in class '" + LiveReplyActivity::class.java.getName() + "!")
    } else {
      substitute.ccId = ccId
    }

    val liveId = substitute.getIntent().getStringExtra("live_id")
    if (liveId == null) {
      Log.e("ARouter::", "The field 'liveId' is null, in class '" + LiveReplyActivity::class.java.getName() + "!")
    } else {
      substitute.liveId = liveId
    }

    val replayId = substitute.getIntent().getStringExtra("replay_id")
    if (replayId == null) {
      Log.e("ARouter::", "The field 'replayId' is null, in class '" + LiveReplyActivity::class.java.getName() + "!")
    } else {
      substitute.replayId = replayId
    }

    // The extra keys do not always match the field names: nick_name fills userNickName, password
    // fills userPassword and everstar_id fills platformLiveId.
    val userNickName = substitute.getIntent().getStringExtra("nick_name")
    if (userNickName == null) {
      Log.e("ARouter::", "The field 'userNickName' is null, in class '" + LiveReplyActivity::class.java.getName() + "!")
    } else {
      substitute.userNickName = userNickName
    }

    val userPassword = substitute.getIntent().getStringExtra("password")
    if (userPassword == null) {
      Log.e("ARouter::", "The field 'userPassword' is null, in class '" + LiveReplyActivity::class.java.getName() + "!")
    } else {
      substitute.userPassword = userPassword
    }

    val platformLiveId = substitute.getIntent().getStringExtra("everstar_id")
    if (platformLiveId == null) {
      Log.e("ARouter::", "The field 'platformLiveId' is null, in class '" + LiveReplyActivity::class.java.getName() + "!")
    } else {
      substitute.platformLiveId = platformLiveId
    }
  }
}
