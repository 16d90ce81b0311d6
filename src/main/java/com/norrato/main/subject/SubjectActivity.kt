/*
 * Lets the user pick an exam subject from every product in ProductCatalog, shown in a two-column
 * grid that starts with the current product selected. Confirming with one item selected switches
 * AppProductManager to that product, then opens the home page if a user is logged in or the login
 * page otherwise, and finishes this screen. Back is refused with a hint while the current product
 * is unavailable.
 */
package com.norrato.main.subject

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import catalog.ProductCatalog
import com.norrato.global.AppProduct
import com.norrato.global.AppProductManager
import com.norrato.global.UserInfoManager
import com.norrato.main.databinding.HomeActivitySubjectBinding
import com.norrato.ui.activity.base.BaseActivity
import com.tellenix.contract.AppComponent
import com.tellenix.ui.dialog.ConfirmDialog

class SubjectActivity : BaseActivity() {
    private val binding by lazy { HomeActivitySubjectBinding.inflate(layoutInflater) }

    private val adapter = SubjectAdapter()
    /**
     * Backing list handed to the adapter; filled once in loadSubjects.
     */
    private val subjects = ArrayList<SubjectBO>()

    companion object {
        @JvmStatic
        fun launch(context: Context) {
            context.startActivity(Intent(context, SubjectActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        loadSubjects()

        setupViews()
    }

    private fun launchProduct(subjectBO: SubjectBO) {
        val e = subjectBO.productEntity
        // The AppProduct is rebuilt from the entity's type, name and port, and navigation happens
        // only after the switch.
        AppProductManager.getInstance().switchProduct(
            this, AppProduct(
                e.productType, e.productName, e.port
            )
        )

        navigateNext()
    }

    private fun navigateNext() {
        val pageNavigator = AppComponent.obtain(this).pageNavigator

        if (UserInfoManager.getInstance().hasLogin()) {
            pageNavigator.startHomePage(this) //后续直接进入App首页
        } else {
            pageNavigator.startLogin(this)
        }

        // Finishing after starting the next page takes this picker off the back stack.
        finish()
    }

    private fun loadSubjects() {
        for (e in ProductCatalog.allProducts()) {
            // Only an entry whose productType matches the current product starts selected; if none
            // match, nothing is selected and confirm shows the hint.
            val current = e.productType == AppProductManager.getCurrentProduct().productType
            subjects.add(SubjectBO(e, current))
        }

        adapter.setNewInstance(subjects)
    }

    private fun setupViews() {
        // The toolbar arrow goes through onBackPressed, so it obeys the same forced-selection
        // rule.
        binding.toolBar.setNavigationOnClickListener { onBackPressed() }

        binding.subjectList.run {
            layoutManager = GridLayoutManager(context, 2)
            adapter = this@SubjectActivity.adapter

            addItemDecoration(this@SubjectActivity.adapter.itemDecoration)
        }

        binding.btnConfirm.setOnClickListener { confirm() }
    }

    private fun confirm() {
        val subjectBO = adapter.getSelected()
        // getSelected yields null unless exactly one item is flagged.
        if (subjectBO != null) {
            launchProduct(subjectBO)
        } else {
            showSelectHint()
        }
    }

    private fun showSelectHint() {
        ConfirmDialog(this, ConfirmDialog.DialogParams(message = "请选择您的考试专业"))
            .show()
    }

    override fun onBackPressed() {
        if (!AppProductManager.getInstance().isCurrentProductAvailable) { //强制选择科目
            showSelectHint()
        } else {
            finish()
        }
    }
}
