/*
 * Reads five extras from a SearchHomeActivity's launching intent into its fields: two Serializable
 * objects cast to their model types and three strings.
 */
package com.jalsalia.vshhc.sale.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsalia.vshhc.sale.model.HotkeyDataWrapper;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;

public class SearchHomeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchHomeActivity substitute = (SearchHomeActivity)target;
    // The cast throws if "neigouAd" holds a Serializable of another type; a missing extra gives
    // null.
    substitute.neigouAd = (SalesADDataItemV2)substitute.getIntent().getSerializableExtra("neigouAd");
    substitute.hotkeyAdData = (HotkeyDataWrapper)substitute.getIntent().getSerializableExtra("hotkeyAdData");
    // Any of the three string extras is null when absent.
    substitute.hotkey = substitute.getIntent().getStringExtra("hotkey");
    substitute.goodsType = substitute.getIntent().getStringExtra("goodsType");
    substitute.ptpTagId = substitute.getIntent().getStringExtra("ptpTagId");
  }
}
