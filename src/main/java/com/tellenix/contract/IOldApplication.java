package com.tellenix.contract;

import android.content.Context;

import logging.IService;

/**
 * 兼容旧Application初始化方式时使用的接口
 */

public interface IOldApplication extends IService {
    /**
     * 新建一个 OldApplication ，并调用 onCreate 方法
     *
     * @param context context
     */
    void attach(Context context);
}
