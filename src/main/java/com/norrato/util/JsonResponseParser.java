package com.norrato.util;

import com.norrato.bean.Code;

/** Reads a server reply that carries a "code": a successful one is handed to the callback. */
public final class JsonResponseParser {
    private JsonResponseParser() {}

    public interface ResponseCallback<T> {
        T onSuccess(String json);
    }

    /** The callback's value for a successful reply (see Code.isSuccess), else null. */
    public static <T> T parse(String json, ResponseCallback<T> callback) {
        return Code.isSuccess(json) ? callback.onSuccess(json) : null;
    }
}
