/*
 * Static request helpers for the discount-activity channel. Each one fills a parameter object and
 * adds the session's user token and secret when someone is logged in. It then hands the object to
 * AQueryCallbackUtil along with the result class that the caller's VipAPICallback will receive.
 * The product list is fetched by GET, while cart clearing and status lookup are sent by POST. No
 * state is kept between calls, so the helpers can be called in any order.
 */
package com.jalsalia.vshhc.base.network.networks;

import com.synerel.sdk.api.AQueryCallbackUtil;
import com.synerel.sdk.api.BaseResult;
import com.synerel.sdk.api.VipAPICallback;
import com.synerel.sdk.module.InternalModuleRegister;
import com.synerel.sdk.session.Session;
import com.jalsalia.vshhc.base.constants.AppConfig;
import com.jalsalia.vshhc.base.network.params.AgioActParam;
import com.jalsalia.vshhc.base.network.params.AgioDeleteParam;
import com.jalsalia.vshhc.base.network.params.AgioSectionalInfoParam;
import com.jalsalia.vshhc.base.network.results.AgioActProductListResult;
import com.jalsalia.vshhc.base.network.results.AgioSectionalInfoResult;

public class AgioActiveNetworks extends NetworkBase{

    /**
     * The private constructor leaves only the static methods as the way to use this class.
     */
    private AgioActiveNetworks() {}

    //商品列表
    public static void getAgioActProductList(int pageIndex, String actBrandId
            , String warehouse, int pageSize, String topGoodsIds, VipAPICallback listener) {

        AgioActParam param = new AgioActParam();
        param.brandId = actBrandId;
        param.limit = pageSize;
        // start receives the page index as passed in, not an item offset computed from pageSize.
        param.start = pageIndex;
        param.warehouse = warehouse;
        // The sort id is fixed, and the separate sort field of the param is left unset.
        param.sortId = "product_009";
        param.topGids = topGoodsIds;
        // Guests still get a request, only without user credentials.
        if(Session.isLogin()) {
            param.userToken = InternalModuleRegister.getSession().getUserEntity().getUserToken();
            param.userSecret = InternalModuleRegister.getSession().getUserEntity().getUserSecret();
        }

        String url = "https://api.mall.example/neptune/agio_act/goods/list/v1";
        AQueryCallbackUtil.get(url, param, AgioActProductListResult.class, listener);
    }

    public static void clearAgioInCart(VipAPICallback listener)
    {
        AgioDeleteParam param = new AgioDeleteParam();
        // The delete is sent only for a logged-in session; otherwise nothing is posted and the
        // listener is never called.
        if(Session.isLogin()) {
            param.userToken = InternalModuleRegister.getSession().getUserEntity().getUserToken();
            param.userSecret = InternalModuleRegister.getSession().getUserEntity().getUserSecret();
            String url = "https://api.mall.example/neptune/agio_act/cart/delete/v1";
            AQueryCallbackUtil.post(url, param, BaseResult.class, listener);
        }
    }

    public static void getAgioSectionalInfo(String goodsIds, VipAPICallback listener)
    {
        AgioSectionalInfoParam param = new AgioSectionalInfoParam();
        param.productIds = goodsIds;
        // Unlike the list call, where the caller passes the warehouse, this call takes it from
        // AppConfig.
        param.warehouse = AppConfig.getWareHouse();
        if(Session.isLogin()) {
            param.userToken = InternalModuleRegister.getSession().getUserEntity().getUserToken();
            param.userSecret = InternalModuleRegister.getSession().getUserEntity().getUserSecret();
        }
        String url = "https://api.mall.example/neptune/agio_act/goods/status/v1";
        AQueryCallbackUtil.post(url, param, AgioSectionalInfoResult.class, listener);
    }

}
