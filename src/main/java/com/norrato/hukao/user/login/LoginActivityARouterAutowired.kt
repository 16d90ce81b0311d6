/*
 * Fills LoginActivity's isReLogin field for ARouter's autowiring: inject casts the target to
 * LoginActivity and reads the "isReLogin" boolean extra from its intent, keeping the field's
 * current value when the extra is absent.
 */
package com.norrato.hukao.user.login

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `LoginActivity$$ARouter$$Autowired` : ISyringe {

    @Suppress("SpellCheckingInspection")
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {

        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as LoginActivity

        substitute.isReLogin = substitute.intent.getBooleanExtra(
            "isReLogin", substitute.isReLogin
        )

    }
}
