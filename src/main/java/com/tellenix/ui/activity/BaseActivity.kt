/*
 * Base activity that discards saved state. It hands null to the superclass onCreate and clears the
 * ViewModel store, and it empties the bundle after the superclass fills it.
 */
package com.tellenix.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        //禁止Fragment页面恢复
        super.onCreate(null)
        viewModelStore.clear()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        //禁止Fragment页面恢复
        outState.clear()
    }
}
