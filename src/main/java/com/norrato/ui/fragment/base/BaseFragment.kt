package com.norrato.ui.fragment.base

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tellenix.contract.util.ToastUtil

/**
 * The base of the app's fragments.
 */
abstract class BaseFragment : Fragment() {

    /** The fragment's own instance of that view model class. */
    fun getViewModel(clazz: Class<out ViewModel>): ViewModel = ViewModelProvider(this).get(clazz)

    /** A short toast. */
    fun showMessage(message: String) = ToastUtil.show(requireContext(), message)
}
