/*
 * Values are copied from the builder once, in Build; later builder calls don't change a built
 * config, but its public fields stay writable and CollectorUtil reads them on every use.
 */
package com.cmcc.hbb.android.phone.common_data.datacollector.config;

import com.cmcc.hbb.android.phone.common_data.datacollector.interfaces.IUpServer;

/**
 * Settings of the log collector: whether it logs, what it collects, how often it checks its file,
 * at which file size it uploads, and the upload service.
 */
public class CollectorConfig {

    /**
     * When true, every committed line is also written to Logcat.
     */
    public boolean isShowLog;
    /**
     * Stored as given; 0 when never set.
     */
    public int collectorType;
    /**
     * Milliseconds between upload checks; defaults to 10 000 (10 s).
     */
    public long pollingTime;
    /**
     * Bytes; by default uploads start once the file reaches 512 000, so a 600 000-byte file
     * triggers one and a 511 999-byte file waits.
     */
    public long limitFileSize;
    /**
     * Left null, the collector never uploads and the file keeps growing.
     */
    public IUpServer upServer;

    private CollectorConfig(Buidler buidler) {
        isShowLog = buidler.isShowLog;
        collectorType = buidler.collectorType;
        pollingTime = buidler.pollingTime;
        limitFileSize = buidler.limitFileSize;
        upServer = buidler.upServer;
    }

    public static class Buidler {
        private boolean isShowLog;
        private int collectorType;
        private long pollingTime = 10 * 1000L;
        private long limitFileSize = 512 * 1000L;
        private IUpServer upServer;

        public Buidler setIsShowLog(boolean isShowLog) {
            this.isShowLog = isShowLog;
            return this;
        }

        public Buidler setCollectorType(int collectorType) {
            this.collectorType = collectorType;
            return this;
        }

        public Buidler setPollingTime(long pollingTime) {
            this.pollingTime = pollingTime;
            return this;
        }

        public Buidler setLimitFileSize(long limitFileSize) {
            this.limitFileSize = limitFileSize;
            return this;
        }

        public Buidler setUpServer(IUpServer upServer) {
            this.upServer = upServer;
            return this;
        }

        public CollectorConfig Build() {
            return new CollectorConfig(this);
        }
    }
}
