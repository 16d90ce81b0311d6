/*
 * Gives a ViewPager2 exactly one page, so createFragment ignores position and always returns a new
 * ReplayChatFragment built on the shared core handler.
 */
package app.replay

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.tellenix.ixbebex.live.replay.ReplayCoreHandler

class ReplayPagerAdapter(
    activity: FragmentActivity,
    private val liveID: String,
    private val coreHandler: ReplayCoreHandler
) :
    FragmentStateAdapter(activity) {
    override fun getItemCount(): Int {
        return 1
    }

    override fun createFragment(position: Int): Fragment {
        return ReplayChatFragment(coreHandler)
    }
}
