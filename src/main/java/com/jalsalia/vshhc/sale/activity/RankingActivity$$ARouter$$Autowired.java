/*
 * Copies the "topId" string extra from the launching intent into a RankingActivity's topId field
 * when ARouter injects that activity.
 */
package com.jalsalia.vshhc.sale.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RankingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RankingActivity substitute = (RankingActivity)target;
    // getStringExtra yields null when the caller sent no "topId", so topId can be null.
    substitute.topId = substitute.getIntent().getStringExtra("topId");
  }
}
