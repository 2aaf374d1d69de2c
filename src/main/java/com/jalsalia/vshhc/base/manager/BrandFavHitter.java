/*
 * Picks one followed brand to feature. iterate fetches the followed list and keeps brands with new
 * shelves that were browsed in the last ten days. It then drops those with a sale notice cached in
 * the last five days and hands a random survivor to the callback. On success the filtering runs in
 * a ThreadPoolUtil job, so the callback runs there; a failed request gives the callback null.
 */
package com.jalsalia.vshhc.base.manager;

import com.synerel.sdk.api.NewApiParam;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.base.BaseApplication;
import com.synerel.sdk.utils_lib.thread.ProvityRunnable;
import com.synerel.sdk.utils_lib.thread.ThreadPoolUtil;
import com.jalsalia.vshhc.base.network.networks.FollowNetworks;
import com.jalsalia.vshhc.base.utils.DateUtil;
import com.jalsalia.vshhc.mine.manager.BrandNotifySaleManager;
import com.jalsalia.vshhc.mine.manager.BrowsingHistoryManager;
import com.jalsalia.vshhc.mine.model.model.BrandSaleCacheModel;
import com.jalsalia.vshhc.mine.model.model.BrowsingHistoryModel;
import com.jalsalia.vshhc.mine.model.model.FavModel;
import com.jalsalia.vshhc.mine.model.response.V2FavListResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BrandFavHitter {
	
	/**
	 * Receives the chosen brand, or null when filtering leaves none or the request fails.
	 */
	public static interface IterateCallback{
		void hit(FavModel model);
	}
	
	/**
	 * Holder idiom: the one instance is built when instance() first loads this class.
	 */
	static class InstanceHolder{
		private static BrandFavHitter sInstance = new BrandFavHitter();
	}
	
	private BrandFavHitter() {
	}
	
	public static BrandFavHitter instance(){
		return InstanceHolder.sInstance;
	}
	
	public void iterate(IterateCallback callback){
		FollowNetworks.getFollowedListV2(new NewApiParam(), new VipAPICallback() {
			@Override
			public void onSuccess(Object data) {
				super.onSuccess(data);
				ThreadPoolUtil.execute(new ProvityRunnable() {
					@Override
					public void job() {
						V2FavListResponse response = (V2FavListResponse) data;
						if(response == null || response.list == null){
							return;
						}
						ArrayList<FavModel> models = filter(response.list);
						FavModel result = hit(models);
						callback.hit(result);
					}
				});
			}
			@Override
			public void onFailed(VipAPIStatus error) {
				super.onFailed(error);
				callback.hit(null);
			}
		});
	}
	
	private ArrayList<FavModel> filter(List<FavModel> list){
		if(list == null){
			return null;
		}
		// Step one keeps followed brands flagged isNewShelvesOfBrand; if there are none, filtering
		// returns null.
		List<FavModel> allNewBrandShelf = new ArrayList<>();
		for (FavModel model : list) {
			if(model.isNewShelvesOfBrand){
				allNewBrandShelf.add(model);
			}
		}
		if(allNewBrandShelf.isEmpty()){
			return null;
		}
		ArrayList<FavModel> allBrowsedNewShelf = new ArrayList<>();
        // The cutoff is now minus 1000*60*60*24*10 = 864,000,000 ms (ten days), a product that
        // still fits an int.
        long browsingHistoryTime = DateUtil.getExactlyCurrentTime() - 1000 * 60 * 60 * 24 * 10; //10天浏览记录
        List<BrowsingHistoryModel> browsingHistoryWithinTime = BrowsingHistoryManager.getBrowsingHistoryWithinTime(BaseApplication.getAppContext(), browsingHistoryTime);
        if(browsingHistoryWithinTime!=null && !browsingHistoryWithinTime.isEmpty()){
	        if (!allNewBrandShelf.isEmpty()) {
		        // A brand is kept when its brandStoreSn equals an entry's brandStoneSn, once per
		        // matching entry, so a brand browsed twice appears twice and is twice as likely in
		        // hit.
		        for (FavModel model : allNewBrandShelf) {
			        for (BrowsingHistoryModel historyModel : browsingHistoryWithinTime) {
				        if (model.brandStoreSn.equals(historyModel.brandStoneSn)) {
					        allBrowsedNewShelf.add(model);
				        }
			        }
		        }
	        }
        }
		if(allBrowsedNewShelf.isEmpty()){
			return null;
		}
        // Five days back is 432,000,000 ms; brands with a sale notice cached since then are
        // removed below.
        long favedBrandNewShelfTime = DateUtil.getExactlyCurrentTime() - 1000 * 60 * 60 * 24 * 5; //5天收藏品牌的记录
        List<BrandSaleCacheModel> notifySaleBrandWithinTime = BrandNotifySaleManager.getNotifySaleBrandWithinTime(BaseApplication.getAppContext(),favedBrandNewShelfTime);
        if(notifySaleBrandWithinTime!=null && !notifySaleBrandWithinTime.isEmpty()){
        	for (BrandSaleCacheModel brandSaleCacheModel : notifySaleBrandWithinTime) {
		        // Walking from the end means remove(i) only shifts elements already checked, so
		        // every copy of a matching brand goes.
		        for (int i = allBrowsedNewShelf.size() - 1; i > -1; i--) {
			        if (allBrowsedNewShelf.get(i).brandStoreSn.equals(brandSaleCacheModel.brandSn)) {
				        allBrowsedNewShelf.remove(i);
			        }
		        }
			}
        }
		return allBrowsedNewShelf;
	}
	
	private FavModel hit(ArrayList<FavModel> list){
		if(list == null || list.size() == 0){
			return null;
		}
		int total = list.size();
		// Uniform pick over the list, e.g. nextInt() = -7 with 3 items gives 7 % 3 = 1.
		return list.get(Math.abs(new Random().nextInt()) % total);
	}
}
