/*
 * Vertical header container that inflates one layout of ad sections and shows or hides each
 * section from lists held in the shared MainCacheBean. initView looks up each section once and
 * fixes its sizing. On every call, updateData reads the cache, makes a section visible and gives
 * it its list when the list is non-empty, and hides it otherwise. Each of the two divider lines is
 * shown only when a section in its group ended up visible, so those checks must run after the
 * sections they read.
 */
package com.jalsalia.vshhc.base.widget.adview;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.synerel.sdk.base.utils.AndroidUtils;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.model.Scheme;
import com.jalsalia.vshhc.sale.model.SalesADDataItem;
import com.jalsalia.vshhc.sale.model.cachebean.MainCacheBean;

import java.util.ArrayList;
import java.util.List;

public class MainHeadAdView extends LinearLayout{

	private EnterpriseView enterpriseView;

	private AdTopBannerView adTopBannerView;
    private AdGridWrapper twoGridView;

	private CategoryMiddleView middleView;

	private AdGridWrapper fourGridView;

	private RecommendMoreView recommendMoreView;

	private OperationTitleView operationTitleView;

	private OperationBigView operationBigView;

	private AdGridWrapper smallGridView;

	private OperationTitleView recommendTitleView;

	private OperationBigView operationBigViewBelow;

	private View line1, line2;

	public MainHeadAdView(Context context) {
		super(context);
		 initView(context);
	}

	public MainHeadAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		 initView(context);
	}

	public MainHeadAdView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		 initView(context);
	}

	/**
	 * Public, and called from every constructor; calling it again would inflate and add a second
	 * copy of the header.
	 */
	public void initView(Context context) {
        setOrientation(LinearLayout.VERTICAL);
        // Inflated with a null parent, so the root's layout_* attributes from XML are not applied
        // when it is added below.
        View view = LayoutInflater.from(context).inflate(R.layout.main_head_view, null);

        enterpriseView = (EnterpriseView) view.findViewById(R.id.main_head_enterprise_view);

        adTopBannerView = (AdTopBannerView) view.findViewById(R.id.main_head_banner_view);
		adTopBannerView.updateViewHeight(400);

        twoGridView = (AdGridWrapper) view.findViewById(R.id.main_head_two_grid_view);
        twoGridView.setShowRow(2);
        int width = AndroidUtils.getDisplayWidth();
        // Keeps a 298:750 height-to-width ratio with integer division; on a 1080 px display, 1080
        // * 298 / 750 = 429.
        int height = (width * 298 / 750);
        twoGridView.setImgHeight(height);

		middleView = (CategoryMiddleView) view.findViewById(R.id.main_head_middle_view);

        fourGridView = (AdGridWrapper) view.findViewById(R.id.main_head_four_grid_view);
        fourGridView.setShowRow(4);
        // On 1080 px: 1080 * 186 / 750 = 267.84, truncated to 267.
        height = (AndroidUtils.getDisplayWidth() * 186/750);
        fourGridView.setImgHeight(height);

        recommendMoreView = (RecommendMoreView) view.findViewById(R.id.main_head_recommend_more_view);

        operationTitleView = (OperationTitleView) view.findViewById(R.id.main_head_operation_title_view);

        operationBigView = (OperationBigView) view.findViewById(R.id.main_head_operation_big_view);

		smallGridView = (AdGridWrapper) view.findViewById(R.id.main_head_operation_small_view);
		smallGridView.setShowRow(2);
        smallGridView.setShowLine(false);
        // On 1080 px: 1080 * 178 / 750 = 256.32, truncated to 256.
        height = (AndroidUtils.getDisplayWidth() * 178/750);
		smallGridView.setImgHeight(height);
		smallGridView.setAdType("899");

        recommendTitleView = (OperationTitleView) view.findViewById(R.id.recommend_title_view);

		operationBigViewBelow = (OperationBigView) view.findViewById(R.id.main_head_operation_big_view_below_small);

		line1 = view.findViewById(R.id.line1);
		line2 = view.findViewById(R.id.line2);

        addView(view);
    }

	public void setNeedBaoGuang(boolean isNeedBaoGuang){
		if(adTopBannerView!=null){
			adTopBannerView.setNeedBaoGuang(isNeedBaoGuang);
		}
	}

    public void updateData(Context context,Scheme scheme) {
		// Each section below follows the same rule: a non-empty list shows and fills it, an empty
		// list hides it. The null checks cover ids that findViewById did not find in the layout.
		if (MainCacheBean.getMainCacheBean().mEnterpriseList.size() > 0) {
			if(enterpriseView!=null) {
				enterpriseView.setVisibility(VISIBLE);
				enterpriseView.setList(context, MainCacheBean.getMainCacheBean().mEnterpriseList,scheme);
			}
		} else {
			if(enterpriseView!=null) {
				enterpriseView.setVisibility(GONE);
			}
		}

		if (MainCacheBean.getMainCacheBean().mBannerTopList.size() > 0) {
			if(adTopBannerView!=null) {
				adTopBannerView.setVisibility(VISIBLE);
				adTopBannerView.setList(context, MainCacheBean.getMainCacheBean().mBannerTopList, true);
			}
		} else {
			if(adTopBannerView!=null) {
				adTopBannerView.setVisibility(GONE);
			}
		}

		// The two-column grid needs at least two big items. With exactly one, it stays hidden, and
		// the middle view can show that item instead.
		if (MainCacheBean.getMainCacheBean().mCategoryBigList.size() > 1) {
			if(twoGridView!=null) {
				twoGridView.setVisibility(VISIBLE);
				twoGridView.setAdList(context,MainCacheBean.getMainCacheBean().mCategoryBigList);
			}
		} else {
			if(twoGridView!=null) {
				twoGridView.setVisibility(GONE);
			}
		}

		int bigSize = MainCacheBean.getMainCacheBean().mCategoryBigList.size();
		// When the big list is empty, the count is even and the middle view is hidden.
		if (middleView!=null) {
			// An odd count leaves one big item unpaired, and that last item joins the first two
			// middle items. Example: 3 big and 4 middle items give big[2], middle[0], middle[1].
			if ((bigSize % 2 ==  1) && (MainCacheBean.getMainCacheBean().mCategoryMiddleList.size() > 1)) {
				middleView.setVisibility(VISIBLE);
				// copy so the cached big list is not modified through the sub list view
				List<SalesADDataItem> newList = new ArrayList<SalesADDataItem>(MainCacheBean.getMainCacheBean().mCategoryBigList.subList(bigSize - 1,bigSize));
                // The size > 1 check above keeps subList(0, 2) in range; only the first two middle
                // items are used and any extra ones are dropped.
                newList.addAll(MainCacheBean.getMainCacheBean().mCategoryMiddleList.subList(0, 2));
				middleView.setList(context, newList);
			} else {
				middleView.setVisibility(GONE);
			}
		}

		if (MainCacheBean.getMainCacheBean().mCategorySmallList.size() > 0) {
			if(fourGridView!=null) {
				fourGridView.setVisibility(VISIBLE);
				fourGridView.setAdList(context,MainCacheBean.getMainCacheBean().mCategorySmallList);
			}
		} else {
			if(fourGridView!=null) {
				fourGridView.setVisibility(GONE);
			}
		}
		
		// Must stay after the two-grid, middle and four-grid blocks, because it reads the
		// visibility they have just set.
		if((twoGridView!=null&&twoGridView.getVisibility()==VISIBLE)||(middleView!=null&&middleView.getVisibility()==VISIBLE)||(fourGridView!=null&&fourGridView.getVisibility()==VISIBLE)){
            if(line1 !=  null) {
                line1.setVisibility(View.VISIBLE);
            }
		}else{
            if(line1 !=  null) {
                line1.setVisibility(View.GONE);
            }
        }

		if (MainCacheBean.getMainCacheBean().mOperationTitleList.size() > 0) {
			if(operationTitleView!=null) {
				operationTitleView.setVisibility(VISIBLE);
				operationTitleView.setList(context, MainCacheBean.getMainCacheBean().mOperationTitleList);
			}
		} else {
			if(operationTitleView!=null) {
				operationTitleView.setVisibility(GONE);
			}
		}

		if (MainCacheBean.getMainCacheBean().mOperationBigList.size() > 0) {
			if(operationBigView!=null) {
				operationBigView.setVisibility(VISIBLE);
				operationBigView.setList(context, MainCacheBean.getMainCacheBean().mOperationBigList);
			}
		} else {
			if(operationBigView!=null) {
				operationBigView.setVisibility(GONE);
			}
		}

		if (MainCacheBean.getMainCacheBean().mOperationSmallList.size() > 0) {
			if(smallGridView!=null) {
				smallGridView.setVisibility(VISIBLE);
				smallGridView.setAdList(context, MainCacheBean.getMainCacheBean().mOperationSmallList);
			}
		} else {
			if(smallGridView!=null) {
				smallGridView.setVisibility(GONE);
			}
		}

		if (MainCacheBean.getMainCacheBean().mOperationBelowSmallList.size() > 0) {
			if(operationBigViewBelow!=null) {
				operationBigViewBelow.setVisibility(VISIBLE);
				operationBigViewBelow.setList(context, MainCacheBean.getMainCacheBean().mOperationBelowSmallList);
			}
		} else {
			if(operationBigViewBelow!=null) {
				operationBigViewBelow.setVisibility(GONE);
			}
		}

		if (MainCacheBean.getMainCacheBean().mRecommendList.size() > 0) {
			if(recommendMoreView!=null) {
				recommendMoreView.setList(context, MainCacheBean.getMainCacheBean().mRecommendList);
				recommendMoreView.setVisibility(VISIBLE);
			}
		} else {
			if(recommendMoreView!=null) {
				recommendMoreView.setVisibility(GONE);
			}
		}

		if (MainCacheBean.getMainCacheBean().mRecommendTitleList.size() > 0) {
			if(recommendTitleView!=null) {
				recommendTitleView.setVisibility(VISIBLE);
				recommendTitleView.setList(context, MainCacheBean.getMainCacheBean().mRecommendTitleList);
			}
		} else {
			if(recommendTitleView!=null) {
				recommendTitleView.setVisibility(GONE);
			}
		}

		// Reads the visibility set by the two recommend blocks above, so it must stay after them.
		if((recommendMoreView!=null&&recommendMoreView.getVisibility()==VISIBLE)||(recommendTitleView!=null&&recommendTitleView.getVisibility()==VISIBLE)){
			if(line2!=null){
				line2.setVisibility(View.VISIBLE);
			}
		}else{
			if(line2!=null){
				line2.setVisibility(View.GONE);
			}
		}
	}

	public ViewPager getViewPager(){
		// No null check here, unlike updateData: this throws NullPointerException if the banner
		// view was not found in the inflated layout.
		return adTopBannerView.getViewPager();
	}
}
