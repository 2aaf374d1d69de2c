/*
 * Copies the defaultGoodsIds and ptpTagId string extras from the launching intent into an
 * EdlpActivity's fields when ARouter injects it; an extra that was not put gives null.
 */
package com.jalsalia.vshhc.sale.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EdlpActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EdlpActivity substitute = (EdlpActivity)target;
    substitute.defaultGoodsIds = substitute.getIntent().getStringExtra("defaultGoodsIds");
    substitute.ptpTagId = substitute.getIntent().getStringExtra("ptpTagId");
  }
}
