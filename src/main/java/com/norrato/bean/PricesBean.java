package com.norrato.bean;

/**
 * A price as the server sends it; memo holds its description.
 */
public class PricesBean extends God {

    private String memo;

    public String getMemo() {
        return memo;
    }
}
