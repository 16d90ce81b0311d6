package com.tellenix.contract;

import android.content.Context;

import androidx.annotation.NonNull;

import logging.IService;

/**
 * 处理Uri形式启动
 */
public interface IESUriHandler extends IService {
    /**
     * Has the same value as IPageNavigator.SCHEME. Changing only one makes the two constants
     * differ.
     */
    String SCHEME = "everstar";

    /**
     * @param context
     * @param uri
     * @return {@code true} 表示处理成功
     */
    boolean start(@NonNull Context context, @NonNull String uri);
}
