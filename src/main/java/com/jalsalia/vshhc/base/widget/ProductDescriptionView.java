/*
 * A vertical list that rebuilds all its children from a map of name/value rows, headed by an
 * assurance banner whose tap opens the introduction page. Each setProducts call first removes
 * every child, so the view always mirrors the last data given. The list overload turns
 * descriptions into an insertion-ordered map before reaching the same builder.
 */
package com.jalsalia.vshhc.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.synerel.sdk.base.utils.Utils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.mine.controller.MineController;
import com.jalsalia.vshhc.sale.model.V2GoodsDetail;

import java.util.Map;
import com.jalsalia.vshhc.sale.model.ProductDetail;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.TreeMap;

public class ProductDescriptionView extends LinearLayout {

	public static final int HAITAO=0;
	public static final int NARMAL=1;
	/**
	 * The sorted default is replaced by whatever map the caller passes, so rows follow that map's
	 * iteration order.
	 */
	Map<String, String> infos = new TreeMap<String, String>();
	Context mContext;
	public ProductDescriptionView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(LinearLayout.VERTICAL);
		mContext = context;
	}

	public ProductDescriptionView(Context context) {
		super(context);
		setOrientation(LinearLayout.VERTICAL);
		mContext = context;
	}

	/**
	 * A null map clears the view, banner included. An empty map leaves only the banner.
	 */
	public void setProducts(Map<String, String> list, int goodType) {
		if (list == null) {
			infos = null;
			removeAllViews();
			return;
		}
		removeAllViews();
		ImageView imageView = new ImageView(mContext);
		imageView.setImageResource(R.drawable.good_detail_assure);
		imageView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				MineController.gotoIntroductionPage(mContext);
			}
		});
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		lp.setMargins(0, 0, 0, Utils.dip2px(mContext, 6));
		// The fixed height overrides the WRAP_CONTENT given above: the banner is 75dp tall with a
		// 6dp bottom margin.
		lp.height = Utils.dip2px(mContext, 75);
		imageView.setLayoutParams(lp);
		addView(imageView);
		infos = list;
		// Each row gets a 4dp top margin.
		int margin = Utils.dip2px(mContext, 4);
		for (Map.Entry<String, String> entry : infos.entrySet()) {
			View v = LayoutInflater.from(mContext).inflate(R.layout.product_detail_description, null);
			// A view inflated with a null root has no layout params, so the fallback below is
			// normally the one used.
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v.getLayoutParams();
			if(params == null){
				params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			}
			params.setMargins(0, margin, 0, 0);
			v.setLayoutParams(params);
			TextView name = (TextView) v.findViewById(R.id.tv_product_info_key);
			name.setText(entry.getKey());
			TextView value = (TextView) v.findViewById(R.id.tv_product_info_value);
			value.setText(entry.getValue());
			addView(v);
		}
		postInvalidate();
	}

	/**
	 * The older detail's form: name/value descriptions, shown in their order.
	 */
	public void setProducts(List<ProductDetail.GoodDescription> descriptions, int goodType) {
		Map<String, String> map = null;
		if (descriptions != null) {
			map = new LinkedHashMap<>();
			for (ProductDetail.GoodDescription d : descriptions) {
				// With duplicate names, the later value overwrites the earlier one but keeps the
				// first one's position. For example, [(Size,S),(Color,Red),(Size,M)] yields Size=M
				// followed by Color=Red.
				map.put(d.name, d.value);
			}
		}
		setProducts(map, goodType);
	}

	/**
	 * The data-bound form (goods props of the v2 detail); the map version ignores the goods type.
	 */
	public void setProducts(Map<String, String> list) {
		setProducts(list, NARMAL);
	}

	private void bindViewData(View v, V2GoodsDetail.GoodDescription vo) {
		TextView name = (TextView) v.findViewById(R.id.tv_product_info_key);
		name.setText(vo.name);
		TextView value = (TextView) v.findViewById(R.id.tv_product_info_value);
		value.setText(vo.value);
	}
}
