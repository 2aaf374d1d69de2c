/*
 * Copies the "defaultGoodsId" string extra from the launching intent of a HotSaleTodayActivity
 * into its defaultGoodsId field.
 */
package com.jalsalia.vshhc.sale.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class HotSaleTodayActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast means inject only works on a HotSaleTodayActivity; any other target throws
    // ClassCastException.
    HotSaleTodayActivity substitute = (HotSaleTodayActivity)target;
    // Checking getExtras() first keeps an intent with no extras bundle from throwing, and sets the
    // field to null in that case.
    substitute.defaultGoodsId = substitute.getIntent().getExtras() == null ? null : substitute.getIntent().getExtras().getString("defaultGoodsId");
  }
}
