/*
 * Holds one product's type, display name and server port. It is built from JSON either through
 * Gson or through a tolerant JSONObject parse, and two products count as equal when their type
 * strings match. The type also keys per-product values such as the crash file store and the guest
 * user name.
 */
package com.norrato.global;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;

import com.norrato.bean.God;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import crash.CrashFileStore;

@Keep
public class AppProduct extends God {
    private final String productCnName;
    private final String productType;
    private final int productServerPort;

    public AppProduct(String productType, String productCnName, int productServerPort) {
        this.productType = productType;
        this.productCnName = productCnName;
        this.productServerPort = productServerPort;
    }

    /**
     * Gson fills the fields by reflection, so keys missing from the JSON leave them at null or 0.
     */
    public static AppProduct objectFromData(String str) {
        return new Gson().fromJson(str, AppProduct.class);
    }

    /**
     * optString and optInt fall back to "" and 0 for absent keys, so only text that is not valid
     * JSON yields null.
     */
    public static AppProduct parse(String json) {
        try {
            JSONObject jObject = new JSONObject(json);
            String productType = jObject.optString("productType");
            String productCnName = jObject.optString("productCnName");
            int productServerPort = jObject.optInt("productServerPort");
            return new AppProduct(productType, productCnName, productServerPort);
        } catch (JSONException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AppProduct)) {
            return false;
        }

        String productType = getProductType();
        String productType2 = ((AppProduct) obj).getProductType();
        // Only the type is compared, so products with the same type but different names or ports
        // are equal. TextUtils.equals also treats two null types as equal.
        return TextUtils.equals(productType, productType2);
    }

    public CrashFileStore getFileIndex(Context context) {
        // A new CrashFileStore is created on every call, keyed by productType.
        return new CrashFileStore(context, productType);
    }

    public String getGuestUserName() {
        // For example, type "abc" gives "guestabc".
        return "guest" + productType;
    }

    public String getProductCnName() {
        return this.productCnName;
    }

    public int getProductServerPort() {
        return this.productServerPort;
    }

    public String getProductType() {
        return this.productType;
    }

}
