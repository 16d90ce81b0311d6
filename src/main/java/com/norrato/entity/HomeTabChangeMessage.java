package com.norrato.entity;

import androidx.annotation.Keep;

/**
 * 切换首页tab的event，index 为要显示的 tab
 */
@Keep
public class HomeTabChangeMessage {
    public final int index;

    public HomeTabChangeMessage(int index) {
        this.index = index;
    }
}
