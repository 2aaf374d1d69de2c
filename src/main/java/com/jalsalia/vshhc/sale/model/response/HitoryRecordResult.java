package com.jalsalia.vshhc.sale.model.response;

import com.synerel.sdk.base.utils.jsonpersistence.JsonBaseData;
import com.jalsalia.vshhc.sale.model.HistoryRecord;

import java.util.List;

// 公用string转对象缓存
public class HitoryRecordResult extends JsonBaseData<List<HistoryRecord>> {


}
