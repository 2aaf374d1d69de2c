/*
 * Fills the description activity's goodDetail field from its launching Intent, following ARouter's
 * ISyringe contract, when ARouter.inject is called on that activity.
 */
package com.jalsalia.vshhc.sale.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsalia.vshhc.sale.model.V2GoodsDetail;

public class V2GoodsDetailDescriptionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    V2GoodsDetailDescriptionActivity substitute = (V2GoodsDetailDescriptionActivity)target;
    // Reads the "goodDetail" extra as a Serializable and casts it, so goodDetail is null when the
    // extra is absent.
    substitute.goodDetail = (V2GoodsDetail)substitute.getIntent().getSerializableExtra("goodDetail");
  }
}
