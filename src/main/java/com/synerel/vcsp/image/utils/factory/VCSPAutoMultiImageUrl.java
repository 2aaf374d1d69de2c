/*
 * Holds an image URL with a name type, a custom width and height, and a local-file flag, assembled
 * through the nested Builder. Only the URL given at construction can be read back, through
 * getImageUrl and getOriginImageUrl.
 */
package com.synerel.vcsp.image.utils.factory;

public class VCSPAutoMultiImageUrl {

    private String mOriginImageUrl;
    private String mCurrentImageUrl;

    private int mImageNameType = 0;

    private int width;
    private int height;
    private boolean isLocalFile = false;

    /**
     * @param imageNameType  图片名加型
     * @param w              自定义宽
     * @param h              自定义高
     * @param isLocalFile    是否端图文件
     */
    public VCSPAutoMultiImageUrl(String originImageUrl, int imageNameType, int w, int h, boolean isLocalFile) {
        mOriginImageUrl = originImageUrl;
        mImageNameType = imageNameType;
        width = w;
        height = h;
        this.isLocalFile = isLocalFile;
    }


    /**
     * Returns the same value as getOriginImageUrl.
     */
    public String getImageUrl() {
        return mOriginImageUrl;
    }

    public String getOriginImageUrl() {
        return mOriginImageUrl;
    }

    public String getCurrentImageUrl() {
        return mCurrentImageUrl;
    }


    /**
     * Collects the same five values the constructor takes. Anything not set stays at 0 or false,
     * and the URL is the one given to the Builder constructor unless setOriginImageUrl replaces
     * it.
     */
    public static class Builder {
        private String originImageUrl;
        private int mImageNameType = 0;
        private int width;
        private int height;
        private boolean isLocalFile = false;

        public Builder(String originImageUrl) {
            this.originImageUrl = originImageUrl;
        }

        public Builder setOriginImageUrl(String originImageUrl) {
            this.originImageUrl = originImageUrl;
            return this;
        }

        /**
         * Width and height are stored as given. Zero or negative sizes are not rejected.
         */
        public Builder setCustomSize(int w, int h) {
            width = w;
            height = h;
            return this;
        }

        public Builder setImageNameType(int imageNameType) {
            mImageNameType = imageNameType;
            return this;
        }

        public Builder setLocalFile(boolean localFile) {
            isLocalFile = localFile;
            return this;
        }

        /**
         * Each call creates a new instance from the builder's current values, so one builder can
         * produce several objects with different settings between calls.
         */
        public VCSPAutoMultiImageUrl build() {


            return new VCSPAutoMultiImageUrl(originImageUrl, mImageNameType, width, height, isLocalFile);
        }
    }
}
