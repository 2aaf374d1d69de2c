/*
 * Copies the launch Intent's extras into the fields of a BoxCategoryActivity: a serializable cache
 * bean and two boolean flags, under the same keys that startMe writes.
 */
package com.jalsalia.vshhc.sale.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsalia.vshhc.sale.model.cachebean.GoodListCacheBean;

public class BoxCategoryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BoxCategoryActivity substitute = (BoxCategoryActivity)target;
    substitute.goodListCacheBean = (GoodListCacheBean)substitute.getIntent().getSerializableExtra("goodListCacheBean");
    // A missing boolean extra falls back to the field's current value, so the activity's declared
    // default is kept; a missing cache bean extra leaves the field null.
    substitute.isFromSearch = substitute.getIntent().getBooleanExtra("isFromSearch", substitute.isFromSearch);
    substitute.isPmsBoxCategory = substitute.getIntent().getBooleanExtra("isPmsBoxCategory", substitute.isPmsBoxCategory);
  }
}
