/*
 * Static routing point for caught exceptions: reportCatchException forwards to the one registered
 * Handler, or writes the stack trace to the error log when none is set. Passing null to setHandler
 * restores logging.
 */
package com.tellenix.contract.util;

import android.util.Log;

/**
 * 异常上报入口，具体处理由开发者设置的回调实现.
 */
@SuppressWarnings("checkstyle:Javadoc") //interface  未规定javadoc
public class ExceptionReporter {
    public interface Handler {
        void reportException(Exception e);
    }

    private static Handler handler;

    /**
     * 告警主入口
     * 已设置回调时交给回调处理，否则打印到日志
     */
    public static void reportCatchException(Exception catchedException) {
        if (handler != null) {
            handler.reportException(catchedException);
        } else {
            Log.e("自动上报异常", Log.getStackTraceString(catchedException));
        }
    }

    /**
     * 设置告警回调
     */
    public static void setHandler(Handler handler) {
        ExceptionReporter.handler = handler;
    }
}
