/*
 * Copies the fragment's argument values into the fields of a SearchHomeFragment: two model objects
 * are read as Serializable and four as strings, each under its field's name.
 * SearchHomeFragment.onViewCreated calls this through ARouter inject.
 */
package com.jalsalia.vshhc.sale.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsalia.vshhc.sale.model.HotkeyDataWrapper;
import com.jalsalia.vshhc.sale.model.SalesADDataItemV2;

public class SearchHomeFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchHomeFragment substitute = (SearchHomeFragment)target;
    // Requires a non-null arguments Bundle. A key that is absent leaves its field null rather than
    // failing.
    substitute.neigouAd = (SalesADDataItemV2)substitute.getArguments().getSerializable("neigouAd");
    substitute.hotkeyAdData = (HotkeyDataWrapper)substitute.getArguments().getSerializable("hotkeyAdData");
    substitute.hotkey = substitute.getArguments().getString("hotkey");
    substitute.inputContent = substitute.getArguments().getString("inputContent");
    substitute.goodsType = substitute.getArguments().getString("goodsType");
    substitute.ptpTagId = substitute.getArguments().getString("ptpTagId");
  }
}
