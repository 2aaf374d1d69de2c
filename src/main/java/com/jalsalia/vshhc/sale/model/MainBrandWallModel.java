/*
 * Content fields for one brand-wall ad: logo, title and atmosphere image.
 */
package com.jalsalia.vshhc.sale.model;

public class MainBrandWallModel {
    public String sysImgBrandLogo;
    public String sysContentTitle;
    public String sysImgAtmosphereUrl;
}
