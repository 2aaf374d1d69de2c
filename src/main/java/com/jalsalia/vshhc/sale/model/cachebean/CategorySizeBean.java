/*
 * List item model wrapping one size list. The setter clears and refills the bean's own list, so
 * the getter keeps returning the same live instance. Null empties it.
 */
package com.jalsalia.vshhc.sale.model.cachebean;

import com.jalsalia.vshhc.base.widget.list.QuickItemModel;
import com.jalsalia.vshhc.sale.model.V2GoodsDetail;

import java.util.ArrayList;
import java.util.List;

public class CategorySizeBean implements QuickItemModel.ItemModel{
    private List<V2GoodsDetail.Size> sizeList =new ArrayList<>();

    public List<V2GoodsDetail.Size> getSizeList(){
        return sizeList;
    }
    public void setSizeList(List<V2GoodsDetail.Size> list){
        sizeList.clear();
        if (list!=null){
            sizeList.addAll(list);
        }
    }
}
