/*
 * VIP check answer parsed by Gson, with the flags nested in Data.
 */
package com.cmcc.hbb.android.phone.parents.main.util.netword.bean;

/**
 * Answer of the VIP check: code (1 is success), and whether the parent is a VIP, whether the VIP
 * entry and the home advert are shown.
 */
public class HomeIsVipBean {

    /**
     * An int, unlike the string codes of BaseResponse and MemberUserTaskBean.
     */
    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * The VIP and show flags arrive as numbers, while is_advert is parsed as a string and must
         * be compared as text.
         */
        private int is_vip;
        private int is_show;
        private String is_advert;

        public int getIs_vip() {
            return is_vip;
        }

        public int getIs_show() {
            return is_show;
        }

        public String getIs_advert() {
            return is_advert;
        }
    }
}
