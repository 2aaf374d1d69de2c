/*
 * Attaches a MineFragment to its inflated views. Thirteen views are stored on the fragment's
 * fields. Thirteen clickable views each get a debounced listener that calls one fragment method.
 * Some views, such as the avatar, nickname, city and layout, serve as both a field and a click
 * target, so they are looked up once and used for both. Every clickable view is also kept here so
 * that unbind can detach its listener after clearing the fragment's fields.
 */
package com.jalsalia.vshhc.mine.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.CircleImageView;
import com.jalsalia.vshhc.base.widget.adview.MineAdRecyclerView;
import com.jalsalia.vshhc.mine.view.MineMarqueeTextView;
import com.jalsalia.vshhc.mine.view.MineMenuView;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Each View field below holds one clickable view only so that unbind can remove its listener;
   * none of them is read anywhere else.
   */
  private View view2131690212;

  private View view2131690210;

  private View view2131690211;

  private View view2131690208;

  private View view2131690216;

  private View view2131690214;

  private View view2131690213;

  private View view2131690217;

  private View view2131690218;

  private View view2131690221;

  private View view2131690220;

  private View view2131690215;

  private View view2131690219;

  /**
   * There is no one-argument constructor, so the caller must pass the fragment's inflated root as
   * source; any required id missing under it makes construction throw.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The view is found once and then used twice: castView checks that it is a CircleImageView
    // before it is stored, and the same instance receives the avatar click listener.
    view = Utils.findRequiredView(source, R.id.iv_mine_avatar, "field 'mIvAvatar' and method 'onClickAvatar'");
    target.mIvAvatar = Utils.castView(view, R.id.iv_mine_avatar, "field 'mIvAvatar'", CircleImageView.class);
    view2131690212 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAvatar();
      }
    });
    // Tapping the nickname calls doLogin rather than a nickname handler, so the text view doubles
    // as the login entry point.
    view = Utils.findRequiredView(source, R.id.mine_nickname, "field 'mTvNickname' and method 'doLogin'");
    target.mTvNickname = Utils.castView(view, R.id.mine_nickname, "field 'mTvNickname'", TextView.class);
    view2131690210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doLogin();
      }
    });
    target.mTvCpsId = Utils.findRequiredViewAsType(source, R.id.mine_cps_id, "field 'mTvCpsId'", TextView.class);
    // mCpsTag is stored as a plain View with no type check, so its layout element may be any view
    // class.
    target.mCpsTag = Utils.findRequiredView(source, R.id.mine_cps_tag, "field 'mCpsTag'");
    target.mTvUnpayNum = Utils.findRequiredViewAsType(source, R.id.cart_unpay_num, "field 'mTvUnpayNum'", TextView.class);
    target.mTvUnReciveNum = Utils.findRequiredViewAsType(source, R.id.cart_unrecive_num, "field 'mTvUnReciveNum'", TextView.class);
    // mRlMessage must be a MineMarqueeTextView, which binds its own inner message layout through
    // its own binding class.
    target.mRlMessage = Utils.findRequiredViewAsType(source, R.id.mine_marquee_text, "field 'mRlMessage'", MineMarqueeTextView.class);
    // mMineLayout is stored without a cast and is also clickable, so any tap on it that no child
    // consumes reaches onClickEgg.
    view = Utils.findRequiredView(source, R.id.mine_layout, "field 'mMineLayout' and method 'onClickEgg'");
    target.mMineLayout = view;
    view2131690211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEgg();
      }
    });
    // These two custom views are only stored; any clicks inside them are handled by the views
    // themselves and not by this binding.
    target.adListView = Utils.findRequiredViewAsType(source, R.id.mine_adview_list, "field 'adListView'", MineAdRecyclerView.class);
    target.menuView = Utils.findRequiredViewAsType(source, R.id.mine_menu_view, "field 'menuView'", MineMenuView.class);
    view = Utils.findRequiredView(source, R.id.tv_mine_city, "field 'mIvCity' and method 'onClickArea'");
    target.mIvCity = Utils.castView(view, R.id.tv_mine_city, "field 'mIvCity'", TextView.class);
    view2131690208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickArea();
      }
    });
    target.mTvPoint = Utils.findRequiredViewAsType(source, R.id.mine_point_text, "field 'mTvPoint'", TextView.class);
    target.mTvCoupon = Utils.findRequiredViewAsType(source, R.id.mine_pms_text, "field 'mTvCoupon'", TextView.class);
    // From here on, the buttons are bound only for clicks. The fragment gets no reference to them,
    // so only this binding's fields point at them.
    view = Utils.findRequiredView(source, R.id.mine_point_btn, "method 'onClickPoint'");
    view2131690216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPoint();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_btn_history, "method 'onClickHistory'");
    view2131690214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHistory();
      }
    });
    // Orders, unpaid, received and posted each have their own handler; the unpaid and received
    // counts above are separate text fields, not these buttons.
    view = Utils.findRequiredView(source, R.id.tv_mine_orders, "method 'enterOrder'");
    view2131690213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_unpay, "method 'enterUnpay'");
    view2131690217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterUnpay();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_recive, "method 'enterRecive'");
    view2131690218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterRecive();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_post, "method 'enterPost'");
    view2131690221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterPost();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_pms_btn, "method 'enterMyPMS'");
    view2131690220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterMyPMS();
      }
    });
    // The goods and brand collection buttons call two different handlers, enterGoodsFav and
    // enterFav.
    view = Utils.findRequiredView(source, R.id.mine_btn_collection_goods, "method 'enterGoodsFav'");
    view2131690215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterGoodsFav();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_btn_collection_brand, "method 'enterFav'");
    view2131690219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enterFav();
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's target is cleared first and reads after this point use the local copy, so a
    // repeated call is caught by the null check above.
    this.target = null;

    // Nulling the fragment's fields drops its references to the destroyed views; only the views
    // stored on the fragment are cleared here.
    target.mIvAvatar = null;
    target.mTvNickname = null;
    target.mTvCpsId = null;
    target.mCpsTag = null;
    target.mTvUnpayNum = null;
    target.mTvUnReciveNum = null;
    target.mRlMessage = null;
    target.mMineLayout = null;
    target.adListView = null;
    target.menuView = null;
    target.mIvCity = null;
    target.mTvPoint = null;
    target.mTvCoupon = null;

    // Each listener captures the fragment, so it is detached before the field is dropped; skipping
    // any one of these would keep the fragment reachable from that view.
    view2131690212.setOnClickListener(null);
    view2131690212 = null;
    view2131690210.setOnClickListener(null);
    view2131690210 = null;
    view2131690211.setOnClickListener(null);
    view2131690211 = null;
    view2131690208.setOnClickListener(null);
    view2131690208 = null;
    view2131690216.setOnClickListener(null);
    view2131690216 = null;
    view2131690214.setOnClickListener(null);
    view2131690214 = null;
    view2131690213.setOnClickListener(null);
    view2131690213 = null;
    view2131690217.setOnClickListener(null);
    view2131690217 = null;
    view2131690218.setOnClickListener(null);
    view2131690218 = null;
    view2131690221.setOnClickListener(null);
    view2131690221 = null;
    view2131690220.setOnClickListener(null);
    view2131690220 = null;
    view2131690215.setOnClickListener(null);
    view2131690215 = null;
    view2131690219.setOnClickListener(null);
    view2131690219 = null;
  }
}
