/*
 * Generic wrapper for a server reply, with a message, a numeric status code and an optional
 * payload.
 */
package com.norrato.entity;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@Keep
public class HttpResult<T> {

    @NonNull
    public String msg;
    @NonNull
    public int code;
    @Nullable
    public T data;

    public boolean isSuccess() {
        // Only code 200 counts as success, so 201 or 303 both return false.
        return code == 200;
    }

    @ Override
    public String toString() {
        return "HttpResult{" +
                "msg='" + msg + '\'' +
                ", code=" + code +
                ", data=" + data +
                '}';
    }
}
