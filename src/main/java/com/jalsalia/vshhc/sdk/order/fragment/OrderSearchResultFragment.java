/*
 * Lists orders that match a keyword. createAdapter supplies the SDK's order-search adapter, which
 * searchByKeyword keeps using. searchByKeyword gives that adapter a keyword and asks it to
 * refresh.
 */
package com.jalsalia.vshhc.sdk.order.fragment;

import com.synerel.sdk.cart.ui.adapter.CartAdapterCreator;
import com.synerel.sdk.cart.ui.adapter.OrderBaseAdapter;
import com.synerel.sdk.cart.ui.adapter.OrderSearchAdapter;
import com.synerel.sdk.cart.ui.fragment.OrderBaseFragment;
import com.synerel.sdk.custom.ISDKAdapterCreator;
import com.jalsalia.vshhc.R;

public class OrderSearchResultFragment extends OrderBaseFragment {

    private OrderSearchAdapter mOrderSearchAdapter ;

    public static OrderSearchResultFragment newInstance(){
        return new OrderSearchResultFragment();
    }

    @Override
    protected int provideLayoutResId() {
        return R.layout.fragment_order_search_result;
    }

    @Override
    protected OrderBaseAdapter createAdapter() {
        // The cast relies on the creator returning an OrderSearchAdapter for this type; the field
        // keeps it for searchByKeyword.
        mOrderSearchAdapter = (OrderSearchAdapter) CartAdapterCreator.getInstance().createAdapter(getActivity(), ISDKAdapterCreator.SDKAdapterType.SDK_ADAPTER_TYPE_ORDER_SEARCH_LIST);
        return mOrderSearchAdapter;

    }

    public void searchByKeyword(String key){
        // Before createAdapter has run the field is null, so a keyword sent then is dropped
        // without a search.
        if(mOrderSearchAdapter!=null){
            mOrderSearchAdapter.setSearchKeyWord(key);
            mOrderSearchAdapter.refreshOrders();
        }
    }
}
