/*
 * Copies the paramGoodsId string extra from the launching intent into a FindSimilarGoodsActivity
 * when ARouter injects it; with no such extra the field becomes null.
 */
package com.jalsalia.vshhc.sale.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FindSimilarGoodsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FindSimilarGoodsActivity substitute = (FindSimilarGoodsActivity)target;
    substitute.paramGoodsId = substitute.getIntent().getStringExtra("paramGoodsId");
  }
}
