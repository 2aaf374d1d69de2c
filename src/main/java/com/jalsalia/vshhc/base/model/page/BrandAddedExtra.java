/*
 * A page extra carrying a list of FavModel entries, plus mPageTag.
 */
package com.jalsalia.vshhc.base.model.page;

import com.jalsalia.vshhc.mine.model.model.FavModel;

import java.util.ArrayList;

public class BrandAddedExtra extends BaseExtra {
    public ArrayList<FavModel> mFavList;
}
