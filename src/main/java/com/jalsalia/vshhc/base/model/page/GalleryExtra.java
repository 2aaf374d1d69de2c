package com.jalsalia.vshhc.base.model.page;

import java.util.List;

public class GalleryExtra extends BaseExtra {
    public List<String> mUrls;
    /**
     * mPosition reads 0 when not set.
     */
    public int mPosition;
}
