// Stand-in for FlycoTabLayout's OnTabSelectListener (com.flyco.tablayout.listener.OnTabSelectListener),
// which no registry here serves: told when a tab is tapped.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
