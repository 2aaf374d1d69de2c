/*
 * Copies the launch argument into V2BoxCategoryActivity. ARouter passes the activity to inject,
 * and inject reads back the extra that startMe stored before navigating.
 */
package com.jalsalia.vshhc.sale.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsalia.vshhc.sale.subcategory.CategoryFilterValue;

public class V2BoxCategoryActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    V2BoxCategoryActivity substitute = (V2BoxCategoryActivity)target;
    // The key must match the one startMe writes. A missing extra leaves filterParams null.
    substitute.filterParams = (CategoryFilterValue)substitute.getIntent().getSerializableExtra("filterParams");
  }
}
