/*
 * Common type for the gallery's item wrappers; it declares no members.
 */
package com.jalsalia.vshhc.sale.view.gallery;

public interface GalleryDataWrapper {

    /**
     * GalleryImageDataWrapper, GalleryVideoDataWrapper, GalleryVideoPreviewDataWrapper三种类型
     */

}
