package com.tellenix.ixbebex.live.live.portrait

import androidx.fragment.app.Fragment
import androidx.fragment.app.d0_2
import com.tellenix.ixbebex.live.live.portrait.chat.PortraitChatFragment

// behavior 1: only the current fragment is resumed
class PortraitPagerAdapter(val fragment: Fragment, private val liveId: String, private val userId: String) :
    d0_2(fragment.childFragmentManager, 1) {
    override fun getItem(position: Int): Fragment {
        return PortraitChatFragment(userId)
    }

    /**
     * Matches the one title in ChatIndicatorAdapter so tab and page indexes line up.
     */
    override fun getCount(): Int {
        return 1
    }
}
