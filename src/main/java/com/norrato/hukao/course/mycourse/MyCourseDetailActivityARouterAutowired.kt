/*
 * Fills the priceId and productType fields of a MyCourseDetailActivity from the extras of its
 * launch intent, for ARouter. When an extra is absent, it logs an error and stores an empty string
 * instead.
 */
package com.norrato.hukao.course.mycourse

import android.util.Log

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MyCourseDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // inject accepts only a MyCourseDetailActivity; for any other target, the cast throws
        // ClassCastException.
        val substitute = target as MyCourseDetailActivity
        substitute.priceId = substitute.intent.getStringExtra("priceId") ?: run {
            Log.e("ARouter::", "The field 'priceId' is null, in class '" + MyCourseDetailActivity::class.java.name + "!")
            ""
        }

        substitute.productType = substitute.intent.getStringExtra("productType") ?: run {
            Log.e("ARouter::", "The field 'productType' is null, in class '" + MyCourseDetailActivity::class.java.name + "!")
            ""
        }

    }
}
