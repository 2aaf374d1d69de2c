/*
 * Copies the "homeTopId" string extra from the launching intent into a RankingHomeActivity's
 * homeTopId field when ARouter injects it.
 */
package com.jalsalia.vshhc.sale.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RankingHomeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RankingHomeActivity substitute = (RankingHomeActivity)target;
    // homeTopId is null if the intent carries no "homeTopId" extra.
    substitute.homeTopId = substitute.getIntent().getStringExtra("homeTopId");
  }
}
