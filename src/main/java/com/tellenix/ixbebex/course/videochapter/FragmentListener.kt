/*
 * Callback interface that hands a chosen Fragment to whoever implements it.
 */
package com.tellenix.ixbebex.course.videochapter

import androidx.fragment.app.Fragment

interface FragmentListener {
    fun onFragmentSelected(fragment: Fragment)
}
