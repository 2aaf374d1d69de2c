/*
 * Fills a LotteryActivity's promoteId, jumpType, zoneId and pushMessage fields from the launching
 * intent's extras of the same names.
 */
package com.jalsalia.vshhc.sale.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LotteryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LotteryActivity substitute = (LotteryActivity)target;
    substitute.promoteId = substitute.getIntent().getExtras() == null ? null : substitute.getIntent().getExtras().getString("promoteId");
    // A missing jumpType extra keeps the field's current value, which is 0 for a fresh int field.
    // The string fields become null when the intent has no extras bundle at all.
    substitute.jumpType = substitute.getIntent().getIntExtra("jumpType", substitute.jumpType);
    substitute.zoneId = substitute.getIntent().getExtras() == null ? null : substitute.getIntent().getExtras().getString("zoneId");
    substitute.pushMessage = substitute.getIntent().getExtras() == null ? null : substitute.getIntent().getExtras().getString("pushMessage");
  }
}
