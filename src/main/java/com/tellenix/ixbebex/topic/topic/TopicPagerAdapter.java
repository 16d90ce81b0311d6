/*
 * Supplies one page per TopicDesc in the list it was given, each a TopicCellFragment built from
 * its index alone. The cached base class is what lets Topic3Activity reach live fragments by
 * position.
 */
package com.tellenix.ixbebex.topic.topic;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.norrato.topic.TopicDesc;
import com.tellenix.ixbebex.topic.topic.cell.TopicCellFragment;

import java.util.List;

import pager.CachedFragmentStatePagerAdapter;

public class TopicPagerAdapter extends CachedFragmentStatePagerAdapter {
    private final List<TopicDesc> topics;

    public TopicPagerAdapter(FragmentManager fm, List<TopicDesc> topics) {
        super(fm);
        this.topics = topics;
    }

    @Override
    public Fragment getItem(int position) {
        return TopicCellFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return topics.size();
    }
}
