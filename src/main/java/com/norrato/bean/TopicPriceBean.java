/*
 * Models a price reply with its code, base path and one PriceBean, parsed with Gson through
 * objectFromData. On each call to getDescribes, PriceBean turns its memo text, a JSON array, into
 * a list of Describe name and description pairs.
 */
package com.norrato.bean;

import com.norrato.util.AppLog;
import com.norrato.util.JsonUtils;
import com.norrato.util.PhoneUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class TopicPriceBean extends God {

    private String basepath;
    private int code;
    private PriceBean price;


    public static TopicPriceBean objectFromData(String str) {

        return new Gson().fromJson(str, TopicPriceBean.class);
    }

    public String getBasepath() {
        return basepath;
    }

    public int getCode() {
        return code;
    }

    public PriceBean getPrice() {
        return price;
    }


    public void setBasepath(String basepath) {
        this.basepath = basepath;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setPrice(PriceBean price) {
        this.price = price;
    }

    public static class PriceBean extends PricesBean {
        public List<Describe> getDescribes() {
            // Returns null both when the memo is empty and, through the catch below, when it
            // cannot be parsed, so callers must check for null rather than an empty list.
            if (PhoneUtils.isEmpty(getMemo())) return null;
            try {
                // The anonymous TypeToken subclass keeps the generic element type, so each array
                // element becomes a Describe instead of a generic map.
                Type t = new TypeToken<List<Describe>>() {}.getType();

                return JsonUtils.fromJson(getMemo(), t);
            } catch (Exception e) {
                AppLog.d(TopicPriceBean.class, e);
                return null;
            }
        }
    }

    public static class Describe extends God {

        private String desc;
        private String name;

        public static Describe objectFromData(String str) {

            return new Gson().fromJson(str, Describe.class);
        }

        public String getDesc() {
            return desc;
        }

        public String getName() {
            return name;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
