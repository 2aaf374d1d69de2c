/*
 * Chainable settings for how an image url is formed. Each setter returns this, and apply returns
 * the builder, so a chain can go back to building the load.
 */
package com.synerel.vcsp.image.api;

import com.synerel.vcsp.image.impl.VCSPImageLoaderBuilder;

/**
 * How the image's url is formed: the size to cut it to (0: as it is) and the image name type.
 */
public class VCSPUrlOptions {
    private VCSPImageLoaderBuilder builder;
    private int cutWidth;
    private int cutHeight;
    private int imageNameType;

    public VCSPUrlOptions() {
    }

    public VCSPUrlOptions(VCSPImageLoaderBuilder builder) {
        this.builder = builder;
    }

    public void setBuilder(VCSPImageLoaderBuilder builder) {
        this.builder = builder;
    }

    public int getCutWidth() {
        return cutWidth;
    }

    public int getCutHeight() {
        return cutHeight;
    }

    public int getImageNameType() {
        return imageNameType;
    }

    /**
     * Width and height are always set together; 0 for both keeps the image at its own size.
     */
    public VCSPUrlOptions setCutSize(int width, int height) {
        this.cutWidth = width;
        this.cutHeight = height;
        return this;
    }

    public VCSPUrlOptions setImageNameType(int imageNameType) {
        this.imageNameType = imageNameType;
        return this;
    }

    /**
     * This returns null when neither the constructor nor setBuilder gave a builder.
     */
    public VCSPImageLoaderBuilder apply() {
        return builder;
    }
}
