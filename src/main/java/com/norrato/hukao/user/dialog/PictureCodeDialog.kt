/*
 * Shows a picture-captcha dialog for a phone number and operation type, and runs a callback once
 * the server accepts the typed code. Callers use show or showPictureCode, which shows the dialog
 * first so onCreate creates the binding, then stores the phone and type and decodes the first
 * image. The refresh and confirm requests run on the IO scheduler and report back on the main
 * thread. Their subscriptions share one CompositeDisposable, which dismiss clears.
 */
package com.norrato.hukao.user.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import com.norrato.hukao.user.net.createUserApi
import com.norrato.hukao.user.net.UserApiService
import com.oblelio.views.LoadingDialog
import com.tellenix.contract.util.ToastUtil
import com.tellenix.hukao.user.R
import com.tellenix.hukao.user.databinding.UserDialogPictureCodeBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class PictureCodeDialog(context: Context, private val verifyCodeCallback: () -> Unit) :
    Dialog(context, R.style.user_CustomDialog) {
    private val context = context
    /**
     * Holds every in-flight request, so closing the dialog stops their callbacks from running.
     */
    private val disposables by lazy { CompositeDisposable() }
    private val userApi: UserApiService = createUserApi()
    private lateinit var binding: UserDialogPictureCodeBinding

    /**
     * Set only in showPictureCode after show(), and read by both requests, so they must be
     * assigned before either button is used.
     */
    private lateinit var userPhone: String
    private lateinit var type: String

    /**
     * 校验验证码
     */
    private fun submitVerifyCode() {
        val code = binding.etCode.text.toString()
        // An empty entry is rejected locally with a toast, and no request is sent.
        if (TextUtils.isEmpty(code)) {
            ToastUtil.show(context, "请输入验证码")
            return
        }
        val dialog = LoadingDialog.show(context, "正在校验图片验证码...")
        disposables.add(
            userApi.verifyCaptcha(userPhone, code, type, "DOCTOR_COMMUNITY")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    dialog.dismiss()
                    // Only code 200 counts as success: the callback runs and the dialog closes.
                    // Any other code shows the server message and leaves the dialog open for
                    // another try.
                    if (it.code == 200) {
                        ToastUtil.show(context, "校验图片验证码成功")
                        verifyCodeCallback.invoke()
                        dismiss()
                    } else {
                        ToastUtil.show(context, it.msg)
                    }
                }) {
                    ToastUtil.show(context, "校验验证码失败:网络错误")
                    dialog.dismiss()

                })
    }

    /**
     * 解析base64编码的字节码为bitmap
     */
    private fun decodeBase64Bitmap(imageBase64Str: String?): Bitmap? {
        if (imageBase64Str.isNullOrEmpty()) {
            return null
        }
        // Only a PNG data URI is accepted. For "data:image/png;base64,<payload>", the prefix is
        // removed and <payload> is decoded. Any other format, like a null or empty string, yields
        // null, which leaves the image view empty.
        if (imageBase64Str.startsWith("data:image/png;base64,")) {
            val decodedBytes = Base64.decode(imageBase64Str.replace("data:image/png;base64,", ""), Base64.NO_WRAP)
            val bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
            return bitmap
        }
        return null
    }


    private fun bindClickListeners() {
        binding.apply {
            tvRefresh.setOnClickListener {
                refreshPictureCode()
            }
            btnCancel.setOnClickListener {
                dismiss()
            }
            btnConfirm.setOnClickListener {
                submitVerifyCode()
            }
        }
    }

    private fun refreshPictureCode() {
        val dialog = LoadingDialog.show(context, "正在获取图片验证码...")
        disposables.add(
            userApi.getCaptcha(userPhone, type, "DOCTOR_COMMUNITY")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.isSuccess()) {
                        ToastUtil.show(context, "更换图片验证码成功")
                        // The new image replaces the old one, but the code already typed in the
                        // field is kept.
                        binding.ivCode.setImageBitmap(decodeBase64Bitmap(it.data!!))
                    } else {
                        ToastUtil.show(context, it.msg)
                    }
                    dialog.dismiss()
                }) {
                    ToastUtil.show(context, "更换图片验证码失败:网络错误")
                    dialog.dismiss()
                })
    }


    override fun dismiss() {
        // clear() disposes pending requests but keeps the container usable, so the same dialog can
        // later start new requests.
        disposables.clear()
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(true)
        // The back key closes the dialog, but touches outside it do not.
        setCanceledOnTouchOutside(false)
        // The binding exists only from here on, and this runs inside the first show(), so nothing
        // may use binding before show().
        binding = UserDialogPictureCodeBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)
        bindClickListeners()
    }

    fun showPictureCode(userPhone: String, operateType: String, pictureBase64: String) {
        // show() must come first because it triggers onCreate, which creates the binding used
        // below.
        show()
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window!!.setGravity(Gravity.CENTER)
        window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        this.userPhone = userPhone
        this.type = operateType
        binding.ivCode.setImageBitmap(decodeBase64Bitmap(pictureBase64))
    }


    companion object {

        @JvmStatic
        fun show(context: Context, userPhone: String, operateType: String, pictureBase64: String, verifyCodeCallback: () -> Unit) {
            // Each call builds a new dialog, so no phone, type or pending request carries over
            // between uses.
            PictureCodeDialog(context, verifyCodeCallback).showPictureCode(userPhone, operateType, pictureBase64)
        }

    }

}
