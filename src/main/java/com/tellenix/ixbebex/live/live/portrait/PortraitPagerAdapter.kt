/*
 * Gives the portrait pager exactly one page, a PortraitChatFragment for userId, kept in the host's
 * child fragment manager.
 */
package com.tellenix.ixbebex.live.live.portrait

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.tellenix.ixbebex.live.live.portrait.chat.PortraitChatFragment

// behavior 1: only the current fragment is resumed
class PortraitPagerAdapter(val fragment: Fragment, private val liveId: String, private val userId: String) :
    FragmentPagerAdapter(fragment.childFragmentManager, 1) {
    /**
     * Creates a new fragment on each call; the adapter calls this only when it has no fragment
     * stored for the position.
     */
    override fun getItem(position: Int): Fragment {
        return PortraitChatFragment(userId)
    }

    override fun getCount(): Int {
        return 1
    }
}
