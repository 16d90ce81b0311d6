/*
 * Copies the launching intent's extras into a CourseGuideDescActivity as an ARouter ISyringe. The
 * string extras "id", "free_type" and "product_type" go to productId, freeType and productType,
 * and the boolean "is_free" goes to isFree. A missing string extra is logged as an error and
 * stored as an empty string.
 */
package com.norrato.hukao.course.coursedesc

import android.util.Log

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CourseGuideDescActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(activity: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast fails for null or for any object that is not a CourseGuideDescActivity.
        val substitute = activity as CourseGuideDescActivity
        var obj: Any? = null
        // The also block keeps the extra in obj, so one read serves both the null check and the
        // assignment.
        if (substitute.intent.getStringExtra("id").also { obj = it } == null) Log.e(
            "ARouter::",
            "The field 'priceId' is null, in class '" + CourseGuideDescActivity::class.java.name + "!"
        )
        substitute.productId = obj as String? ?: ""
        // The field's current value is the default, so a missing "is_free" extra leaves isFree
        // unchanged.
        substitute.isFree = substitute.intent.getBooleanExtra("is_free", substitute.isFree)
        var obj2: Any? = null
        if (substitute.intent.getStringExtra("free_type").also { obj2 = it } == null) Log.e(
            "ARouter::",
            "The field 'freeType' is null, in class '" + CourseGuideDescActivity::class.java.name + "!"
        )
        substitute.freeType = obj2 as String? ?: ""
        var obj3: Any? = null
        if (substitute.intent.getStringExtra("product_type").also { obj3 = it } == null) Log.e(
            "ARouter::",
            "The field 'productType' is null, in class '" + CourseGuideDescActivity::class.java.name + "!"
        )
        substitute.productType = obj3 as String? ?: ""
    }
}
