package com.synerel.sdk.checkout;

public class UrlConstants
{
    /**
     * 委托推单协议url
     */
    public static final String URL_HHCPROTOCOL_HAITAO_URL = "https://static.shop.example/h5/wpc-public/static/hhc_haitao_settle.html";

    //协议下载url
    public static final String URL_HHCPROTOCOL_HAITAO_URL_DOWNLOAD = "https://cdn.shop.example/wpc-public/static/hhc_haitao_settle.pdf";

    //协议PDF相关，要是协议升级的话，需要替换
    public final static String FILE_HAITAO_URL = "hhc_haitao_settle.html";
    /**
     * Local file names match the last path segment of the two URLs above; replace all of them
     * together when the agreement changes.
     */
    public final static String FILE_HAITAO_PDF = "hhc_haitao_settle.pdf";
}
