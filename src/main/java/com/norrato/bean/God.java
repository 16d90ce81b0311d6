package com.norrato.bean;

import com.google.gson.Gson;

/**
 * The base of the beans that are stored or sent as JSON.
 */
public class God {
    public String toJson() {
        return new Gson().toJson(this);
    }
}
