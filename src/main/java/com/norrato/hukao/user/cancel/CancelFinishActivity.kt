/*
 * Shows the screen opened after a successful cancel; both buttons and the system back key end in
 * onBackPressed, which closes this screen and opens login through the page navigator.
 */
package com.norrato.hukao.user.cancel

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.tellenix.contract.AppComponent
import com.tellenix.hukao.user.databinding.UserCancelFinishActivityBinding

class CancelFinishActivity : AppCompatActivity() {

    companion object Launcher {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, CancelFinishActivity::class.java))
        }
    }

    /**
     * Inflation waits because layoutInflater needs the attached activity, and the first read
     * happens in onCreate.
     */
    private val bindingLazy = lazy {
        UserCancelFinishActivityBinding.inflate(layoutInflater)
    }

    private val binding by bindingLazy

    private fun bindListeners(binding: UserCancelFinishActivityBinding) {
        binding.backButton.setOnClickListener {
            onBackPressed()
        }
        binding.finishButton.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Every exit path runs here, so leaving this screen always opens the login page.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        AppComponent.obtain(this).pageNavigator.startLogin(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.let {
            bindListeners(it)
        }
    }
}
