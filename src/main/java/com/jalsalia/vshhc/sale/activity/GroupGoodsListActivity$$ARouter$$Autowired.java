/*
 * Copies the "cateThreeId" string extra from the target's launching intent into its cateThreeId
 * field when ARouter injects it; the target must be a GroupGoodsListActivity, or the cast throws.
 */
package com.jalsalia.vshhc.sale.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GroupGoodsListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GroupGoodsListActivity substitute = (GroupGoodsListActivity)target;
    substitute.cateThreeId = substitute.getIntent().getStringExtra("cateThreeId");
    
  }
}
