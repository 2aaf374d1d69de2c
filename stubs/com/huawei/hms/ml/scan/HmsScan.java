// Stands in for com.huawei.hms.ml.scan.HmsScan of the Huawei Scan Kit, which no registry here serves:
// only the scan-type flags the app passes to HmsScanAnalyzerOptions.
package com.huawei.hms.ml.scan;

public class HmsScan {
    public static final int QRCODE_SCAN_TYPE = 1;
    public static final int DATAMATRIX_SCAN_TYPE = 1 << 4;
}
