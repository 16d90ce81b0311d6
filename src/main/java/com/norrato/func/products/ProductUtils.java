/*
 * Loads the product catalog bundled as a JSON asset into a list of ProductItem records. The asset
 * stream is closed in finally with close errors ignored, while a failure to open or read still
 * reaches the caller as IOException.
 */
package com.norrato.func.products;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norrato.util.JsonUtils;
import com.norrato.util.StreamUtils;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.List;

public class ProductUtils {
    public static List<ProductItem> loadProductList(Context context) throws IOException {
        InputStream open = null;
        try {
            open = context.getAssets().open("all_product_list.json");
            // The anonymous TypeToken keeps the List element type at runtime, so JSON entries
            // become ProductItem objects.
            Type type = new TypeToken<List<ProductItem>>() {
            }.getType();
            return (List<ProductItem>) JsonUtils.fromJson(StreamUtils.readString(open), type);

        } finally {
            if (open != null) {
                try {
                    open.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    @Keep
    public static class ProductItem implements Comparable<ProductItem> {
        /**
         * productName
         */
        public String productName;
        /**
         * productType
         */
        public String productType;
        /**
         * guestUsername
         */
        public String guestUsername;
        /**
         * productServerPort
         */
        public int productServerPort;
        @Nullable
        public String categoryType;

        /**
         * LiveModule模块是否开启
         */
        public boolean liveModuleEnable;

        /**
         * 视频模块是否开启
         */
        public boolean videoModuleEnable;

        public boolean newModuleEnable;

        @Override
        public int compareTo(@NonNull ProductItem o) {
            // Orders items alphabetically by productType, which must be non-null on both items.
            return productType.compareTo(o.productType);
        }
    }
}
