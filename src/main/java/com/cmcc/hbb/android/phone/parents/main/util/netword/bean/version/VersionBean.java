/*
 * Version check answer parsed by Gson, with the version, release notes and download address in
 * Data.
 */
package com.cmcc.hbb.android.phone.parents.main.util.netword.bean.version;

/**
 * Answer of the version check: return code (0 is success) and the newest version.
 */
public class VersionBean {

    /**
     * An int, so success is return_code == 0.
     */
    private int return_code;
    private Data data;

    public int getReturn_code() {
        return return_code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * Kept as text; no comparison with the installed version is made here.
         */
        private String version;
        private String content;
        private String appDownloadUrl;

        public String getVersion() {
            return version;
        }

        public String getContent() {
            return content;
        }

        public String getAppDownloadUrl() {
            return appDownloadUrl;
        }
    }
}
