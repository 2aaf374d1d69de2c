/*
 * Copies the routed launch extras of a SearchResultActivity into its package-private fields when
 * ARouter injects it. The string keys match the ones startMe passes to the router, so a key
 * renamed on only one side leaves that field null.
 */
package com.jalsalia.vshhc.sale.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsalia.vshhc.sale.model.HotkeyDataWrapper;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;

public class SearchResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast assumes the target is a SearchResultActivity. Its onCreate calls inject before
    // doing anything else, so these fields are filled before startSearch reads mKeyword.
    SearchResultActivity substitute = (SearchResultActivity)target;
    substitute.mKeyword = substitute.getIntent().getStringExtra("keyword");
    substitute.neigouAd = (SalesADDataItemV2)substitute.getIntent().getSerializableExtra("neigouAd");
    substitute.hotkeyAdData = (HotkeyDataWrapper)substitute.getIntent().getSerializableExtra("hotkeyAdData");
    substitute.hotkey = substitute.getIntent().getStringExtra("hotkey");
    substitute.goodsType = substitute.getIntent().getStringExtra("goodsType");
    substitute.originGoodsType = substitute.getIntent().getStringExtra("originGoodsType");
    substitute.ptpTagId = substitute.getIntent().getStringExtra("ptpTagId");
  }
}
