/*
 * Hosts the home screen: onCreate sets the layout, adds a HomeFragment to the container, then runs
 * startup work (update prompt, user-info refresh, login-state observer, optional debug menu,
 * course-record clearing). The starter makes it the root of a fresh task, and leaving the app
 * needs two back presses within two seconds.
 */
package com.norrato.hukao

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.ActivityCompat
import com.norrato.hukao.user.net.UpdateUserInfoTask
import com.norrato.main.HomeFragment
import com.norrato.ui.fragment.LoginStateObserver
import com.tellenix.contract.AppComponent
import com.tellenix.contract.util.ToastUtil
import com.tellenix.ui.activity.BaseActivity
import com.tellenix.ixbebex.app.update.UpdatePromptManager
import com.tellenix.ixbebex.course.CourseRecordManager
import timber.log.Timber

class MainActivity : BaseActivity() {

    /** 记录上次返回键点击时间 */
    private var lastBackPressTime = 0L

    companion object Launcher {
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            // NEW_TASK lets a non-Activity context start it, and CLEAR_TASK drops every activity
            // already in the task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
        }
    }

    private fun initModules() {
        // 显示更新信息弹框
        UpdatePromptManager.getInstance().showUpdatePrompt(this)

        //更新用户信息
        UpdateUserInfoTask().execute()

        LoginStateObserver.install(this)

        //debug模式,显示调试菜单
        AppComponent.obtain(this).getDebugFunction()?.showDebugMenu(this)

        CourseRecordManager.clearRecords()
    }

    override fun onBackPressed() {
        // 按两次返回键退出应用
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            ToastUtil.show(this, "再按一次,退出应用")
            lastBackPressTime = System.currentTimeMillis()
        } else {
            ActivityCompat.finishAffinity(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Timber.tag("首页").i("首页启动")
        setContentView(R.layout.app_main_activity)
        supportFragmentManager.beginTransaction()
            .add(R.id.container, HomeFragment(), "main_fragment")
            .commit()
        initModules()
    }

    override fun onDestroy() {
        super.onDestroy()
        Timber.tag("首页").i("首页销毁")
    }
}
