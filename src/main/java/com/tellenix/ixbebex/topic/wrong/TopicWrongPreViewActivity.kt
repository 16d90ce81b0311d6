/*
 * Shows wrong-topic data grouped by category, as a tab strip above a horizontally paged
 * ViewPager2, and both are filled from TopicWrongViewModel. onCreate inflates the binding, wires
 * the tabs, the pager and the page-state observer, asks the view model to load, and then observes
 * the data and message LiveData. Page state drives a state view and enables the delete button only
 * on success. Each message pairs an optional toast text with a flag that shows or hides a single
 * loading dialog. The delete button opens a confirmation dialog, and its OK button calls
 * deleteAllWrong.
 */
package com.tellenix.ixbebex.topic.wrong

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2
import com.norrato.extension.bind
import com.oblelio.views.LoadingDialog
import com.tellenix.contract.util.ToastUtil
import com.tellenix.view.pagestate.PageState
import com.tellenix.ixbebex.topic.databinding.TikuActivityWrongPreviewBinding
import com.tellenix.ixbebex.topic.view.TopicTypeTabAdapter
import com.tellenix.ixbebex.topic.wrong.category.WrongCategoryPagerAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class TopicWrongPreViewActivity : AppCompatActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context) {
            // No extras are put on the intent, so everything the screen shows comes from the view
            // model.
            val intent = Intent(context, TopicWrongPreViewActivity::class.java)
            context.startActivity(intent)
        }
    }

    private val binding: TikuActivityWrongPreviewBinding by lazy {
        TikuActivityWrongPreviewBinding.inflate(layoutInflater)
    }

    private val categoryAdapter by lazy {
        WrongCategoryPagerAdapter(this)
    }

    /**
     * viewModels scopes the view model to this activity, so its LiveData survives configuration
     * changes.
     */
    private val viewModel by viewModels<TopicWrongViewModel>()

    private val navigatorAdapter by lazy {
        // Tapping a tab jumps the pager to the same index, and passing false skips the scroll
        // animation.
        TopicTypeTabAdapter(this) { position ->
            binding.viewPager.setCurrentItem(position, false)
        }
    }

    /**
     * This is non-null only while a loading dialog is showing, which stops dialogs from stacking.
     */
    private var loadingDialog: LoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initViews(binding)
        // The load starts before observeViewModel runs. LiveData delivers to observers only once
        // the activity is started, so an early result still reaches them.
        viewModel.loadWrongTopic()
        observeViewModel()
    }

    private fun initViews(binding: TikuActivityWrongPreviewBinding) {
        binding.ivDelete.setOnClickListener { showDeleteAllDialog(it) }
        val tabLayout = binding.tabLayout
        val viewPager = binding.viewPager
        tabLayout.bind(this.binding.viewPager)
        // CommonNavigator builds the tabs from navigatorAdapter, with smooth scrolling enabled.
        val topicCategoryTabAdapter = CommonNavigator(this)
        topicCategoryTabAdapter.isSmoothScroll = true
        topicCategoryTabAdapter.adapter = navigatorAdapter
        tabLayout.navigator = topicCategoryTabAdapter
        viewPager.adapter = categoryAdapter
        viewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        viewModel.pageStateLiveData.observe(this) {
            // Null states are ignored.
            updatePageState(binding, it ?: return@observe)
        }
    }

    private fun showDeleteAllDialog(view: View) {
        AlertDialog.Builder(this)
            .setCancelable(true)
            .setMessage("是否要删除全部错题")
            .setPositiveButton(android.R.string.ok, ::deleteAll)
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun deleteAll(dialogInterface: DialogInterface?, i: Int) {
        viewModel.deleteAllWrong()
    }

    private fun updatePageState(binding: TikuActivityWrongPreviewBinding, state: PageState) {
        // The delete button is enabled only in SuccessState and disabled in every other state.
        this.binding.ivDelete.isEnabled = state == PageState.SuccessState
        // The lambda passed here reloads the data, which gives the state view a retry action.
        binding.pageState.showState(state) {
            viewModel.loadWrongTopic()
        }
    }

    private fun observeViewModel() {
        viewModel.wrongWrapperLiveData.observe(this) {
            updateCategories(it ?: return@observe)
        }

        viewModel.messageLiveData.observe(this) {
            showMessage(it ?: return@observe)
        }
    }

    private fun updateCategories(wrapper: TopicWrongWrapper) {
        // Tabs and pages are replaced from the same wrapper, so a tab index lines up with its
        // pager page.
        navigatorAdapter.replaceList(wrapper.topicTypeCategoryList)
        categoryAdapter.setNewData(wrapper.topicList)
    }

    private fun showMessage(message: Pair<Boolean?, String?>) {
        if (!message.second.isNullOrEmpty()) {
            ToastUtil.show(this, message.second)
        }

        // Only true shows the loading dialog, while null or false hides it. For example,
        // Pair(false, "done") shows a toast and hides the dialog.
        if (message.first == true) {
            showLoading()
        } else {
            dismissLoading()
        }
    }

    private fun showLoading() {
        // Repeated true messages keep a single dialog rather than opening new ones.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this).also {
                it.show()
            }
        }
    }

    private fun dismissLoading() {
        loadingDialog?.dismiss()
        // Clearing the reference lets the next showLoading create a fresh dialog.
        loadingDialog = null
    }
}
