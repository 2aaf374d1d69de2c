/*
 * Image share payload: a local picture path and optional thumbnail bytes, assembled through a
 * fluent builder whose build copies both fields into a new instance.
 */
package com.jalsalia.vshhc.base.share;

public class ImageObject implements IShareObject {
    public byte[] thumbData;
    public String picPath;

    /**
     * Private, so instances come only from Builder.build(); any field the builder never set stays
     * null.
     */
    private ImageObject(Builder builder) {
        this.picPath = builder.picPath;
        this.thumbData = builder.thumbData;
    }

    public static class Builder implements ObjectBuilder {
        private byte[] thumbData;
        private String picPath;

        public Builder() {
        }

        public Builder setPicPath(String picPath) {
            this.picPath = picPath;
            return this;
        }

        public Builder setThumbData(byte[] thumbData) {
            this.thumbData = thumbData;
            return this;
        }

        @Override
        public ImageObject build() {
            return new ImageObject(this);
        }

    }
}
