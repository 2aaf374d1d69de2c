/*
 * Binds the content block of the goods-list poster, thirteen views in all: a title plus three
 * numbered slots, each holding an image, a name, a price and an untyped qi view. Lookups run
 * inside the content view itself unless another source is given. Every id must exist with the
 * stated class, or construction stops with an IllegalStateException. Unbind nulls all thirteen
 * fields in the same slot order and may run only once.
 */
package com.jalsalia.vshhc.sale.share.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;

public class ShareGoodsListPosterContentView_ViewBinding implements Unbinder {
  private ShareGoodsListPosterContentView target;

  public ShareGoodsListPosterContentView_ViewBinding(ShareGoodsListPosterContentView target) {
    this(target, target);
  }

  public ShareGoodsListPosterContentView_ViewBinding(ShareGoodsListPosterContentView target,
      View source) {
    // Fields are assigned one at a time, so if a lookup throws, the fields set before it stay
    // filled and the later ones are never reached.
    this.target = target;

    target.share_goods_list_title = Utils.findRequiredViewAsType(source, R.id.share_goods_list_poster_title, "field 'share_goods_list_title'", TextView.class);
    // Slot 1 uses ids share_goods_list_poster_img_1, name_1, price_1 and qi_1, and slots 2 and 3
    // repeat the pattern with their own suffix. Adding a slot therefore takes four more ids and
    // four more fields.
    target.share_goods_list_img_1 = Utils.findRequiredViewAsType(source, R.id.share_goods_list_poster_img_1, "field 'share_goods_list_img_1'", ImageView.class);
    target.share_goods_list_name_1 = Utils.findRequiredViewAsType(source, R.id.share_goods_list_poster_name_1, "field 'share_goods_list_name_1'", TextView.class);
    target.share_goods_list_price_1 = Utils.findRequiredViewAsType(source, R.id.share_goods_list_poster_price_1, "field 'share_goods_list_price_1'", TextView.class);
    // The qi views use findRequiredView without a type, so each only needs its id to be present.
    target.share_goods_list_qi_1 = Utils.findRequiredView(source, R.id.share_goods_list_poster_qi_1, "field 'share_goods_list_qi_1'");
    target.share_goods_list_img_2 = Utils.findRequiredViewAsType(source, R.id.share_goods_list_poster_img_2, "field 'share_goods_list_img_2'", ImageView.class);
    target.share_goods_list_name_2 = Utils.findRequiredViewAsType(source, R.id.share_goods_list_poster_name_2, "field 'share_goods_list_name_2'", TextView.class);
    target.share_goods_list_price_2 = Utils.findRequiredViewAsType(source, R.id.share_goods_list_poster_price_2, "field 'share_goods_list_price_2'", TextView.class);
    target.share_goods_list_qi_2 = Utils.findRequiredView(source, R.id.share_goods_list_poster_qi_2, "field 'share_goods_list_qi_2'");
    target.share_goods_list_img_3 = Utils.findRequiredViewAsType(source, R.id.share_goods_list_poster_img_3, "field 'share_goods_list_img_3'", ImageView.class);
    target.share_goods_list_name_3 = Utils.findRequiredViewAsType(source, R.id.share_goods_list_poster_name_3, "field 'share_goods_list_name_3'", TextView.class);
    target.share_goods_list_price_3 = Utils.findRequiredViewAsType(source, R.id.share_goods_list_poster_price_3, "field 'share_goods_list_price_3'", TextView.class);
    target.share_goods_list_qi_3 = Utils.findRequiredView(source, R.id.share_goods_list_poster_qi_3, "field 'share_goods_list_qi_3'");
  }

  @Override
  public void unbind() {
    ShareGoodsListPosterContentView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this.target first turns a repeated unbind into an IllegalStateException rather than
    // a silent second clear.
    this.target = null;

    target.share_goods_list_title = null;
    target.share_goods_list_img_1 = null;
    target.share_goods_list_name_1 = null;
    target.share_goods_list_price_1 = null;
    target.share_goods_list_qi_1 = null;
    target.share_goods_list_img_2 = null;
    target.share_goods_list_name_2 = null;
    target.share_goods_list_price_2 = null;
    target.share_goods_list_qi_2 = null;
    target.share_goods_list_img_3 = null;
    target.share_goods_list_name_3 = null;
    target.share_goods_list_price_3 = null;
    target.share_goods_list_qi_3 = null;
  }
}
