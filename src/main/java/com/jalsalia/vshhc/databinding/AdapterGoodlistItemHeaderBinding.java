/*
 * Declares the typed binding for the adapter_goodlist_item_header layout: public final fields give
 * direct access to the header's check box, layouts, image views and text views, and a bindable
 * GoodListCacheBean holds the bean a subclass binds into them. The constructor only stores the
 * views it is given, in the order the subclass passes them. The static inflate and bind overloads
 * each return a binding for this one layout through ViewDataBinding, using DataBindingUtil's
 * default component unless one is supplied.
 */
package com.jalsalia.vshhc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.sale.model.cachebean.GoodListCacheBean;

public abstract class AdapterGoodlistItemHeaderBinding extends ViewDataBinding {
    /**
     * The sixteen view fields are final and set only in the constructor, so a holder can keep this
     * binding and reach the views without looking them up again.
     */
    @NonNull
    public final CheckBox cbItemHeaderHasGoodSubcategory;
    @NonNull
    public final LinearLayout goodlistHeaderBrand;
    @NonNull
    public final LinearLayout goodlistHeaderDiscountLayout;
    @NonNull
    public final TextView goodlistHeaderFilterNoStock;
    @NonNull
    public final LinearLayout goodlistHeaderPriceLayout;
    @NonNull
    public final LinearLayout goodlistHeaderSaleLayout;
    @NonNull
    public final RelativeLayout goodlistHeaderSubcategoryLayout;
    @NonNull
    public final TextView goodlistHeaderTagPms;
    @NonNull
    public final View goodlistHeaderTagUseless;
    @NonNull
    public final ImageView ivItemHeaderDiscount;
    @NonNull
    public final ImageView ivItemHeaderPrice;
    @NonNull
    public final ImageView ivItemHeaderSale;
    @NonNull
    public final TextView tvItemHeaderDiscount;
    @NonNull
    public final TextView tvItemHeaderPrice;
    @NonNull
    public final TextView tvItemHeaderSale;
    @NonNull
    public final TextView tvItemHeaderSubcategory;

    /**
     * getCacheBean returns this field as is, which is null until a bean is stored.
     */
    @Bindable
    protected GoodListCacheBean mCacheBean;

    /**
     * Parameters follow the field order, and the subclass must pass each view in its matching
     * position; views of the same type, such as the four LinearLayouts or the text views, could be
     * swapped without a compile error.
     */
    protected AdapterGoodlistItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox cbItemHeaderHasGoodSubcategory
        , LinearLayout goodlistHeaderBrand
        , LinearLayout goodlistHeaderDiscountLayout
        , TextView goodlistHeaderFilterNoStock
        , LinearLayout goodlistHeaderPriceLayout
        , LinearLayout goodlistHeaderSaleLayout
        , RelativeLayout goodlistHeaderSubcategoryLayout
        , TextView goodlistHeaderTagPms
        , View goodlistHeaderTagUseless
        , ImageView ivItemHeaderDiscount
        , ImageView ivItemHeaderPrice
        , ImageView ivItemHeaderSale
        , TextView tvItemHeaderDiscount
        , TextView tvItemHeaderPrice
        , TextView tvItemHeaderSale
        , TextView tvItemHeaderSubcategory
    ) {
        // _localFieldCount goes to ViewDataBinding as the number of observable slots the subclass
        // uses.
        super(_bindingComponent, _root, _localFieldCount);
        this.cbItemHeaderHasGoodSubcategory = cbItemHeaderHasGoodSubcategory;
        this.goodlistHeaderBrand = goodlistHeaderBrand;
        this.goodlistHeaderDiscountLayout = goodlistHeaderDiscountLayout;
        this.goodlistHeaderFilterNoStock = goodlistHeaderFilterNoStock;
        this.goodlistHeaderPriceLayout = goodlistHeaderPriceLayout;
        this.goodlistHeaderSaleLayout = goodlistHeaderSaleLayout;
        this.goodlistHeaderSubcategoryLayout = goodlistHeaderSubcategoryLayout;
        this.goodlistHeaderTagPms = goodlistHeaderTagPms;
        this.goodlistHeaderTagUseless = goodlistHeaderTagUseless;
        this.ivItemHeaderDiscount = ivItemHeaderDiscount;
        this.ivItemHeaderPrice = ivItemHeaderPrice;
        this.ivItemHeaderSale = ivItemHeaderSale;
        this.tvItemHeaderDiscount = tvItemHeaderDiscount;
        this.tvItemHeaderPrice = tvItemHeaderPrice;
        this.tvItemHeaderSale = tvItemHeaderSale;
        this.tvItemHeaderSubcategory = tvItemHeaderSubcategory;
    }
    /**
     * Left abstract; this class holds no binding logic of its own.
     */
    public abstract void setCacheBean(@Nullable GoodListCacheBean cacheBean);
    @Nullable
    public GoodListCacheBean getCacheBean() {
        return mCacheBean;
    }

    @NonNull
    public static AdapterGoodlistItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates through the Object-component overload, so the view is inflated with no parent
        // and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterGoodlistItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the same layout and parent handling as the four-argument overload, with
        // DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterGoodlistItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // As with LayoutInflater, root supplies layout parameters and, when attachToRoot is true,
        // becomes the parent the new view is added to.
        return ViewDataBinding.<AdapterGoodlistItemHeaderBinding>inflateInternal(inflater, R.layout.adapter_goodlist_item_header, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static AdapterGoodlistItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<AdapterGoodlistItemHeaderBinding>inflateInternal(inflater, R.layout.adapter_goodlist_item_header, null, false, bindingComponent);
    }
    @NonNull
    public static AdapterGoodlistItemHeaderBinding bind(@NonNull View view) {
        // Attaches to a view that is already inflated instead of inflating a new one, using the
        // default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AdapterGoodlistItemHeaderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Resolves to ViewDataBinding's three-argument bind with this layout id; the cast assumes
        // the view was inflated from adapter_goodlist_item_header.
        return (AdapterGoodlistItemHeaderBinding)bind(bindingComponent, view, R.layout.adapter_goodlist_item_header);
    }
}
