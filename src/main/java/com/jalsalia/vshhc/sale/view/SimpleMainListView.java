/*
 * Shows goods in a two-column staggered grid with load-more paging and no pull-to-refresh. Callers
 * add pages with append, answer onLoadMore, which is forwarded to the listener set on the view,
 * and call loadMoreComplete when a page arrives. The page counter is only stored here: callers
 * read and advance it. showEnd adds an end marker that a second provider draws across both
 * columns.
 */
package com.jalsalia.vshhc.sale.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jalsalia.vshhc.R;
import com.jalsalia.vshhc.base.model.page.V2GoodsDetailExtra;
import com.jalsalia.vshhc.base.widget.list.IQuickItemProvider;
import com.jalsalia.vshhc.base.widget.list.QuickItemModel;
import com.jalsalia.vshhc.base.widget.list.QuickMultiAdapter;
import com.jalsalia.vshhc.base.widget.list.QuickMultiViewHolder;
import com.jalsalia.vshhc.sale.activity.SimpleGoodsDetailActivity;
import com.jalsalia.vshhc.sale.adapter.ProductStaggeredDecoration;
import com.jalsalia.vshhc.sale.model.V2Goods;

import java.util.List;

public class SimpleMainListView extends XRecyclerView {

    /**
     * Starts at 1; this class never changes it, so the caller must advance it after each page.
     */
    private int mPageNum = 1;

    QuickMultiAdapter mAdapter;

    OnLoadMoreListener onLoadMoreListener;

    public SimpleMainListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Empty footer texts so the load-more footer shows no message.
        this.setFootViewText("", "");

        // Pull-to-refresh is off, so onRefresh below is left empty.
        this.setPullRefreshEnabled(false);

        ProductStaggeredDecoration itemDecoration = new ProductStaggeredDecoration(context);
        itemDecoration.setHasHeader(true);
        addItemDecoration(itemDecoration);

        // Both providers are registered before setAdapter so either model class can be added at
        // any time.
        mAdapter = new QuickMultiAdapter();
        mAdapter.registerProvider(V2Goods.class, new SimpleProvider());
        mAdapter.registerProvider(SimpleEndWrapper.class, new SimpleEndProvider());

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        setLayoutManager(layoutManager);

        setAdapter(mAdapter);


        setLoadingListener(new LoadingListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // Load-more is ignored when no listener is set, and the footer state is then only
                // reset by loadMoreComplete.
                if (null != onLoadMoreListener) {
                    onLoadMoreListener.onLoadMore();
                }
            }
        });

    }

    public int getPageNum() {
        return mPageNum;
    }

    public void setPageNum(int mPageNum) {
        this.mPageNum = mPageNum;
    }

    /**
     * Adds items after the existing ones without clearing, so each call appends one more page.
     */
    public void append(List<V2Goods> modelList) {
        mAdapter.addAll(modelList);
    }

    public void append(SimpleEndWrapper simpleEndWrapper) {
        mAdapter.addAll(simpleEndWrapper);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }


    @Override
    public void loadMoreComplete() {
        super.loadMoreComplete();
    }

    /**
     * Appends the end marker after the goods; calling it more than once adds more markers.
     */
    public void showEnd() {
        append(new SimpleEndWrapper());
    }

    class SimpleProvider extends IQuickItemProvider {

        @Override
        public QuickMultiViewHolder createViewHolder(ViewGroup parent) {
            return new SimpleHolder(parent);
        }
    }

    class SimpleHolder extends QuickMultiViewHolder<V2Goods> {

        SimpleProductItemView productItemView;

        public SimpleHolder(ViewGroup parent) {
            super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recy_simple_goods_list, parent, false));
            productItemView = itemView.findViewById(R.id.item_simple_goods);

        }

        @Override
        public void setValue(V2Goods v2Goods, int position) {
            // Binds the goods to the item view; the click handler below is replaced on each bind
            // so it always opens the goods bound last.
            productItemView.setData(v2Goods, position);

            productItemView.setOnItemClickListener((m, p) -> {
                // Only goodsId is filled in before the detail screen is started.
                V2GoodsDetailExtra extra = new V2GoodsDetailExtra();
                extra.goodsId = v2Goods.goodsId;
                SimpleGoodsDetailActivity.startMe(itemView.getContext(), extra);
            });

        }
    }

    public static class SimpleEndWrapper implements QuickItemModel.ItemModel {

    }

    class SimpleEndProvider extends IQuickItemProvider {

        @Override
        public QuickMultiViewHolder createViewHolder(ViewGroup parent) {
            // The end row has no data to show; its work is layout only.
            return new QuickMultiViewHolder<SimpleEndWrapper>(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_goodlist_item_end, parent, false)) {

                @Override
                public void setValue(SimpleEndWrapper model, int position) {

                    // Full span makes the end marker stretch across both grid columns instead of
                    // taking one column slot.
                    StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setFullSpan(true);
                    itemView.setLayoutParams(params);

                }
            };
        }
    }


}
