/*
 * Shows a full-screen, non-cancelable dialog when the server rejects a login, offering cancel or a
 * contact-service action. The companion show() is the only entry point. The binding is created in
 * onCreateView and must exist before onViewCreated wires the buttons. onStart sizes the window
 * only once the dialog exists.
 */
package com.norrato.hukao.user.login

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment

import com.tellenix.contract.AppComponent
import com.tellenix.hukao.user.databinding.UserLoginValidateFailDialogBinding
import com.tellenix.view.roundCornersDp

class LoginValidateFailDialog : DialogFragment() {
    private lateinit var binding: UserLoginValidateFailDialogBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
        // Back presses and outside taps cannot close it, so the cancel button is the only way out.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = UserLoginValidateFailDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A transparent window background lets the rounded content card show instead of the
        // default dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0x00000000))
        
        binding.content.roundCornersDp(10)
        binding.btnCancel.setOnClickListener { dismiss() }
        binding.btnConfirm.setOnClickListener {
            // Confirm does not dismiss, so the dialog is still up when the user comes back.
            AppComponent.obtain(context).pageNavigator.startWeChatService(context)
        }
    }

    companion object {
        fun show(activity: AppCompatActivity) {
            // With a null tag, repeated calls stack separate instances.
            LoginValidateFailDialog().show(activity.supportFragmentManager, null)
        }
    }
}
