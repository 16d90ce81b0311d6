/*
 * Shows a course's detail page in a WebView from IWebViewProvider, wrapped in a NestedScrollView
 * that fills its parent. The WebView is created lazily on first access in onCreateView and loads
 * the URL once the view exists. onDestroy clears and destroys it.
 */
package com.tellenix.ixbebex.course.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.widget.NestedScrollView
import com.tellenix.contract.IWebViewProvider
import com.norrato.ui.fragment.base.BaseFragment

/**
 * 课程详细信息
 */
class CourseIntroWebFragment(private val url: String) : BaseFragment() {

  /**
   * Lazy, so there is one WebView per fragment instance. requireActivity throws unless the
   * fragment is attached, which holds when onCreateView first reads this.
   */
  private val webView: WebView by lazy {
    IWebViewProvider.getInstance().provideWebView(requireActivity())
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val viewJump = NestedScrollView(inflater.context)
    viewJump.layoutParams = ViewGroup.LayoutParams(-1, -1)
    viewJump.addView(
      webView,
      ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    )
    return viewJump
  }

  override fun onDestroy() {
    super.onDestroy()
    webView.removeAllViews()
    webView.destroy()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // An empty url is still passed straight to loadUrl.
    webView.loadUrl(url)
  }
}
