/*
 * Holds one gallery image's URL and its position as public mutable fields.
 */
package com.jalsalia.vshhc.sale.view.gallery;

public class GalleryImageDataWrapper implements GalleryDataWrapper{

    public int position;
    public String imageUrl;
}
