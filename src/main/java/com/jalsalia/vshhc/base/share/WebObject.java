/*
 * Link share payload: title, content, image URL, target jumpUrl and a drawable resource id,
 * assembled through a fluent builder. WXEngine sends jumpUrl as the webpage URL after a whitelist
 * check, downloads imgUrl for the thumbnail, and falls back to errorImg when that id is nonzero.
 * The dialog's copy-link button copies jumpUrl.
 */
package com.jalsalia.vshhc.base.share;

public class WebObject implements IShareObject {
    public String title;
    public String content;
    public String imgUrl;
    public String jumpUrl;
    /**
     * 0 means no resource; WXEngine then uses the default share icon.
     */
    public int errorImg;


    private WebObject(Builder builder) {
        this.title = builder.title;
        this.content = builder.content;
        this.imgUrl = builder.imgUrl;
        this.jumpUrl = builder.jumpUrl;
        this.errorImg = builder.errorImg;
    }

    public static class Builder implements ObjectBuilder {
        private String title;
        private String content;
        private String imgUrl;
        private String jumpUrl;
        private int errorImg;

        public Builder() {
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }


        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
            return this;
        }

        public Builder setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
            return this;
        }

        public Builder setErrorImg(int errorImg) {
            this.errorImg = errorImg;
            return this;
        }

        @Override
        public WebObject build() {
            return new WebObject(this);
        }

    }
}
