/*
 * Copies the defaultGoodsIds string extra from a BoomGoodsActivity's intent into its field. It is
 * invoked through ARouter's inject call in that activity's onCreate. If the extra is missing, the
 * field is left null.
 */
package com.jalsalia.vshhc.sale.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BoomGoodsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BoomGoodsActivity substitute = (BoomGoodsActivity)target;
    substitute.defaultGoodsIds = substitute.getIntent().getStringExtra("defaultGoodsIds");
  }
}
