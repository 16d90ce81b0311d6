/*
 * Shows the current user's avatar, nickname, account and gender, and lets the user change the
 * avatar through a picker dialog and the nickname and gender through alert dialogs. Edits are sent
 * to UserInfoViewModel, and its result LiveData drives a single loading dialog and toasts.
 * Displayed values are reloaded from UserInfoManager once at creation and again whenever it
 * reports a change while the activity is resumed.
 */
package com.norrato.hukao.user.userinfo

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.widget.EditText
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.norrato.global.Gender
import com.norrato.global.UserInfo
import com.norrato.global.UserInfoManager
import com.oblelio.views.LoadingDialog
import com.tellenix.contract.util.ToastUtil
import com.tellenix.hukao.user.R
import com.tellenix.hukao.user.databinding.ActivityUserInfoBinding
import com.tellenix.util.dpToPx

class UserInfoActivity : AppCompatActivity() {

    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, UserInfoActivity::class.java))
        }
    }

    private val binding: ActivityUserInfoBinding by lazy {
        ActivityUserInfoBinding.inflate(layoutInflater)
    }
    private var loadingDialog: LoadingDialog? = null
    /**
     * Gender index read from the manager at bind time and overwritten by the gender dialog.
     */
    private var sex = 0

    private val userManager by lazy { UserInfoManager.getInstance(this) }
    /**
     * Kept in a field so that onPause removes the same instance that onResume added.
     */
    private val userManagerListener = object : UserInfoManager.UserInfoChangeListener {
        override fun onUserInfoChanged(userManager: UserInfoManager) {
            refreshUserInfo()
        }
    }

    private val viewModel: UserInfoViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        bindViews(binding)
        observeViewModel()
    }

    override fun onPause() {
        super.onPause()
        UserInfoManager.getInstance(this).removeUserInfoChangeListener(userManagerListener)
    }

    override fun onResume() {
        super.onResume()
        UserInfoManager.getInstance(this).addUserInfoChangeListener(userManagerListener)
    }

    private fun observeViewModel() {
        // The listener only fires on later changes, so the initial values are loaded here.
        refreshUserInfo()
        // first is the loading flag and second is a message; an empty message shows no toast.
        viewModel.getResult().observe(this) { result ->
            if (result.first) {
                showLoading()
            } else {
                dismissLoading()
            }
            if (result.second.isNotEmpty()) {
                ToastUtil.show(this, result.second)
            }
        }
    }

    private fun bindViews(binding: ActivityUserInfoBinding) {
        binding.tvNickName.text = userManager.nickname
        binding.tvUserAccount.text = userManager.accountName
        binding.tvSex.text = UserInfoManager.getInstance(this).gender.desc
        sex = UserInfoManager.getInstance(this).genderIndex

        binding.userIcon.setOnClickListener {
            AvatarPickerDialog.newInstance().show(supportFragmentManager, "avatar")
        }

        //修改昵称
        binding.userNickname.setOnClickListener {
            showNicknameDialog()
        }
        //修改性别
        binding.userSex.setOnClickListener {
            showSexDialog()
        }

    }


    private fun doNothing() {}

    private fun dismissLoading() {
        loadingDialog?.dismiss()
        loadingDialog = null
    }

    private fun showLoading() {
        // The guard keeps at most one loading dialog; dismissLoading clears the reference so the
        // next call creates a new one.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this).apply { show() }
        }
    }


    private fun refreshUserInfo() {

        val userInfo: UserInfo = UserInfoManager.getInstance(this).userInfo
        // A missing avatar URL or a failed load both fall back to the default icon.
        Glide.with(this).load(userInfo.avatarUrl).placeholder(R.drawable.user_default_icon)
            .error(R.drawable.user_default_icon).into(binding.ivUserIcon)

        binding.tvNickName.text = userInfo.nickName
        binding.tvSex.text = Gender.getGender(userInfo.gender).desc
    }

    private fun showSexDialog() {
        AlertDialog.Builder(this).setTitle("性别").setItems(arrayOf("男", "女")) { dialog, which ->
            val sex1 = 1 - which
            if (sex != sex1) {
                sex = sex1
            }
            viewModel.changeGender(sex)
            dialog.dismiss()
        }.show()
    }

    @SuppressLint("RestrictedApi")
    private fun showNicknameDialog() {
        val editView = EditText(this).apply {
            setSingleLine()
            setText(userManager.nickname)
            // Caps the typed nickname at 20 characters.
            filters = arrayOf(InputFilter.LengthFilter(20))
            setBackgroundColor(Color.TRANSPARENT)
        }
        val dialog = AlertDialog.Builder(this).setView(
            editView,
            30f.dpToPx().toInt(), // 左间距
            10f.dpToPx().toInt(),  // 上间距
            20.dpToPx().toInt(),  // 右间距
            10f.dpToPx().toInt()
        ).setMessage("请输入新的昵称").setPositiveButton("修改", null)
            .setNegativeButton("取消", null).show()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener {
            // Trims every char <= ' ' from both ends, for example "  ab c\n" gives "ab c".
            val nickName = editView.text.toString().let { text ->
                var start = 0
                var end = text.length - 1
                var isStart = true
                // Advances start past leading whitespace, then moves end back past trailing
                // whitespace; all-blank or empty text ends with start = end + 1, giving an empty
                // string.
                while (start <= end) {
                    val index = if (isStart) start else end
                    val match = text[index] <= ' '
                    if (isStart) {
                        if (!match) {
                            isStart = false
                        } else {
                            start++
                        }
                    } else {
                        if (!match) {
                            break
                        } else {
                            end--
                        }
                    }
                }
                text.subSequence(start, end + 1).toString()
            }
            // Checks run in order on the trimmed text: "" is empty, "a" is too short, and "ab c"
            // is rejected because an inner space remains.
            val errorMsg = when {
                TextUtils.isEmpty(nickName) -> {
                    "用户名不能为空"
                }

                nickName.length < 2 -> {
                    "长度过短"
                }

                nickName.contains(" ") -> {
                    "用户名不能含有空格"
                }

                else -> {
                    // A valid name is sent to the view model and the dialog closed; null means no
                    // toast.
                    viewModel.changeNickName(nickName)
                    dialog.dismiss()
                    null
                }
            }
            errorMsg?.let {
                ToastUtil.show(this, it)
            }
        }
    }
}
