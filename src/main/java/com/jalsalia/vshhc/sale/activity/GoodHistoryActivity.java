/*
 * Shows a drop-down panel at the top of the screen, full width and 220dp tall, holding up to 20
 * recently viewed goods that are fetched in one batch request. The goods ids come either from a
 * list passed through startMe or, when there is none, from the stored history for the sn extra.
 * initData reads the extras and closes the screen at once if there is no gid. Otherwise it fills
 * the count label on a thread pool and builds a comma-joined id string on a background task, then
 * makes the request on the UI thread. Tapping any item returns RESULT_OK and closes, and touching
 * outside the panel also closes it.
 */
package com.jalsalia.vshhc.sale.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import bolts.Task;

import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.api.VipAPIStatus;
import com.synerel.sdk.customui.activity.BaseActivity;
import com.synerel.sdk.statistics.util.Utils;
import com.synerel.sdk.utils_lib.thread.ProvityRunnable;
import com.synerel.sdk.utils_lib.thread.ThreadPoolUtil;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.widget.adview.GoodListHorizontalScrollView;
import com.jalsalia.vshhc.mine.controller.BrowsingHistoryController;
import com.jalsalia.vshhc.mine.manager.BrowsingHistoryManager;
import com.jalsalia.vshhc.sale.model.V2Goods;
import com.jalsalia.vshhc.sale.model.response.V2GoodsListResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class GoodHistoryActivity extends BaseActivity {
    /**
     * Used as the key for every stored-history lookup in BrowsingHistoryManager.
     */
    private String sn ;
    /**
     * Read from "key_intent_data", or replaced by the first handed-over id; the screen only loads
     * anything when this is non-empty.
     */
    private String gid ;
    // The goods the detail screen was shown from, newest first, when it hands them over.
    private ArrayList<String> goodsIds;

    /**
     * Shows the given goods (the browsing history the goods detail keeps) instead of the stored history.
     */
    public static void startMe(Activity activity, ArrayList<String> goodsIds) {
        Intent intent = new Intent(activity, GoodHistoryActivity.class);
        intent.putStringArrayListExtra("key_intent_goods_ids", goodsIds);
        activity.startActivity(intent);
    }
    private GoodListHorizontalScrollView mGoodListHorizontalScrollView ;
    private TextView mNumTv ;
    private ImageView mLoadingIv ;
    private AnimationDrawable mAnimationDrawable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mNumTv = (TextView) findViewById(R.id.num_tv) ;
        mGoodListHorizontalScrollView = (GoodListHorizontalScrollView) findViewById(R.id.content_sv);
        mGoodListHorizontalScrollView.setVisibility(View.GONE);
        mLoadingIv = (ImageView) findViewById(R.id.loading_iv) ;

        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = Utils.getScreenWidth();
        // 220dp is converted to pixels for the height; top gravity and the translate animation
        // make the window slide in from the top.
        params.height = com.synerel.sdk.base.utils.Utils.dip2px(this,220.0f) ;

        window.setGravity(Gravity.TOP);
        window.setAttributes(params);
        window.setWindowAnimations(R.style.translate_in_out_top);

    }

    @Override
    protected void initListener() {
        mGoodListHorizontalScrollView.setClickListener(new GoodListHorizontalScrollView.ItemOnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns no data with the result, only RESULT_OK.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setFinishOnTouchOutside(true);
        initIntent() ;
        // Without a gid, the screen finishes before any count or request is made.
        if(TextUtils.isEmpty(gid)){
            finish();
        } else {
            setNumTv();
            Task.callInBackground(new Callable() {
                @Override
                public Object call() throws Exception {
                    final String param = getGidsParam();
                    // An empty id string means no request is made, and the loading animation,
                    // started only in requestHistoryData, never appears.
                    if (TextUtils.isEmpty(param)) {
                        return null;
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            requestHistoryData(param);
                        }
                    });
                    return null;
                }
            });
        }
    }

    private void initIntent(){
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            // The extras are cast to String, so a value of another type would throw
            // ClassCastException.
            gid = (String) bundle.get("key_intent_data") ;
            sn = (String) bundle.get("key_intent_data1") ;
            goodsIds = bundle.getStringArrayList("key_intent_goods_ids");
            // A non-empty handed-over list takes precedence, and its first id becomes gid.
            if (goodsIds != null && !goodsIds.isEmpty()) {
                gid = goodsIds.get(0);
            }
        }
    }

    private void setNumTv(){
        ThreadPoolUtil.execute(new ProvityRunnable() {
            @Override
            public void job() {
                // Counts the handed-over list if there is one, otherwise the stored history with
                // arguments 0 and 100; a negative result is clamped to 0.
                final int num = goodsIds != null ? goodsIds.size() : BrowsingHistoryManager.getBrowsingHistorySize(GoodHistoryActivity.this,sn, 0, 100) ;
                final int result = Math.max(num,0) ;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mNumTv.setText(String.format(getResources().getString(R.string.my_history_num), ""+result));
                    }
                });
            }
        });
    }


    /**
     * Joins the ids with commas. For example, ["a","b","c"] becomes "a,b,c", and an empty list
     * gives an empty string.
     */
    private String getGidsParam(){
        List<String> result = getGids() ;
        StringBuffer buffer = new StringBuffer() ;
        for(String str: result){
            if( buffer.length() > 0){
                buffer.append(",");
            }
            buffer.append(str) ;
        }
        return buffer.toString() ;
    }
    /**
     * 获取前面几条数据
     * @return
     */
    private List<String> getGids(){
        List<String> result = getOriginGids();
        // Keeps only the first 20 ids; for example, 21 stored ids become 20. subList returns a
        // view over the list from getOriginGids.
        if(result.size() > 20){
            result = result.subList(0, 20);
        }
        return result;
    }

    /**
     * 获取最多21条浏览记录
     */
    public List<String> getOriginGids(){
        // The handed-over list is copied before it is returned, otherwise up to 21 stored entries
        // are read, starting at 0.
        return goodsIds != null ? new ArrayList<>(goodsIds) : BrowsingHistoryManager.getBrowsingHistory(this,sn, 0, 21);
    }

    public boolean isShowMore(){
        // Looks only at stored history, not at a handed-over list; true when more than 20 entries
        // are stored.
        final int num = BrowsingHistoryManager.getBrowsingHistorySize(this,sn, 0, 100);
        int result = Math.max(num,0) ;
        return result > 20 ;
    }

    private void requestHistoryData(String gids){
        showLoading();
        VipAPICallback callback = new VipAPICallback() {
            @Override
            public void onSuccess(Object response) {
                super.onSuccess(response);
                stopLoading();
                // A null response only stops the loader, and the list stays hidden.
                if(response != null){
                    List<V2Goods> goodsList = ((V2GoodsListResponse)response).goodsList;
                    mGoodListHorizontalScrollView.setVisibility(View.VISIBLE);
                    mGoodListHorizontalScrollView.setList(GoodHistoryActivity.this,goodsList);
                }
            }

            @Override
            public void onFailed(VipAPIStatus error) {
                super.onFailed(error);
                stopLoading();
            }
        };

        // Batch request by a joined id string, unlike the paged call in the history list.
        BrowsingHistoryController.requestGoodsBatch(GoodHistoryActivity.this, gids, callback);

    }

    private void showLoading() {
        mLoadingIv.setVisibility(View.VISIBLE);
        mLoadingIv.setImageResource(R.drawable.anim_loading);
        // The cast requires anim_loading to inflate as an AnimationDrawable.
        mAnimationDrawable = (AnimationDrawable) mLoadingIv.getDrawable();
        mAnimationDrawable.start();
    }

    private void stopLoading() {
        mLoadingIv.setVisibility(View.GONE);
        if (mAnimationDrawable != null) {
            mAnimationDrawable.stop();
        }
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.activity_good_history;
    }
}
