package com.tellenix.view.pagestate

import android.app.Application
import android.view.View
import android.view.ViewGroup
import appcontext.AppContextHolder
import com.tellenix.view.pagestate.PageState.ErrorState
import com.tellenix.view.pagestate.PageState.LoadingState
import com.tellenix.view.pagestate.PageState.SuccessState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PageStateViewTest {
    private val app: Application = RuntimeEnvironment.getApplication().also { AppContextHolder.init(it) }
    private val view = PageStateView(app)
    private val panel get() = view.getChildAt(view.childCount - 1) as ViewGroup
    private val message get() = (panel.getChildAt(0) as ViewGroup).getChildAt(0)

    @Test
    fun refreshAfterSuccessKeepsTheContentShown() {
        view.showState(SuccessState) {}
        view.showState(LoadingState()) {}
        assertEquals(View.GONE, panel.visibility)
    }

    @Test
    fun onlyAnErrorStateReloadsWhenTapped() {
        var reloads = 0
        view.showState(LoadingState()) { reloads++ }
        message.performClick()
        view.showState(ErrorState()) { reloads++ }
        message.performClick()
        assertEquals(View.VISIBLE, panel.visibility)
        assertEquals(1, reloads)
    }
}
