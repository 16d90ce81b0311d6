/*
 * Adapts a tab's title, icons, fragment and fragment tag to the tab layout's entity interface,
 * with icon as the unselected drawable. As a data class, it compares equal on all five fields.
 */
package com.norrato.main

import androidx.fragment.app.Fragment
import com.flyco.tablayout.listener.CustomTabEntity

data class TabEntity(
    val title: String,
    val icon: Int,
    val selectedIcon: Int,
    val fragment: Fragment,
    val tag: String
) : CustomTabEntity {
    override fun getTabTitle(): String {
        return title
    }

    override fun getTabSelectedIcon(): Int {
        return selectedIcon
    }

    override fun getTabUnselectedIcon(): Int {
        return icon
    }

}
