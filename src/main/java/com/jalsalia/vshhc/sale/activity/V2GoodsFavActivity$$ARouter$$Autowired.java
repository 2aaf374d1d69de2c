/*
 * Sets V2GoodsFavActivity.initActiveList from the launching Intent's "initActiveList" boolean
 * extra when ARouter.inject is called on the activity.
 */
package com.jalsalia.vshhc.sale.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class V2GoodsFavActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    V2GoodsFavActivity substitute = (V2GoodsFavActivity)target;
    // The field's current value serves as the default, so a missing extra leaves it unchanged.
    substitute.initActiveList = substitute.getIntent().getBooleanExtra("initActiveList", substitute.initActiveList);
  }
}
