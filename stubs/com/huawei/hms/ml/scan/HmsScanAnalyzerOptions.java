// Stands in for com.huawei.hms.ml.scan.HmsScanAnalyzerOptions of the Huawei Scan Kit, which no
// registry here serves: the scan options the app builds and hands to its scan screen.
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {
    public final int mode;
    public final int viewType;
    public final boolean errorCheck;
    public final boolean showGuide;
    public final boolean parseResult;

    private HmsScanAnalyzerOptions(Creator creator) {
        mode = creator.mode;
        viewType = creator.viewType;
        errorCheck = creator.errorCheck;
        showGuide = creator.showGuide;
        parseResult = creator.parseResult;
    }

    public static class Creator {
        private int mode;
        private int viewType;
        private boolean errorCheck;
        private boolean showGuide;
        private boolean parseResult;

        /**
         * The scan types are flags: the mode holds all of them.
         */
        public Creator setHmsScanTypes(int type, int... moreTypes) {
            mode = type;
            for (int t : moreTypes) {
                mode |= t;
            }
            return this;
        }

        public Creator setViewType(int viewType) {
            this.viewType = viewType;
            return this;
        }

        public Creator setErrorCheck(boolean errorCheck) {
            this.errorCheck = errorCheck;
            return this;
        }

        public Creator setParseResult(boolean parseResult) {
            this.parseResult = parseResult;
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions(this);
        }
    }
}
