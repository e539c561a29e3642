// Stand-in for Huawei HMS Scan Kit's HmsScanAnalyzerOptions (which code types to look for). The
// stand-in scanner returns whatever text a run feeds it, so the types are only kept.
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {

    public final int mode;

    private HmsScanAnalyzerOptions(int mode) {
        this.mode = mode;
    }

    public static class Creator {

        private int type = HmsScan.ALL_SCAN_TYPE;

        public Creator setHmsScanTypes(int type) {
            this.type = type;
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions(type);
        }
    }
}
