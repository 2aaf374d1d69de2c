/*
 * Mutable width and height pair; the public fields are never checked.
 */
package com.jalsalia.vshhc.mine.model.model;

/**
 * 图片的宽高（像素）
 */
public class ImageSize {
    public int width;
    public int height;

    public ImageSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
