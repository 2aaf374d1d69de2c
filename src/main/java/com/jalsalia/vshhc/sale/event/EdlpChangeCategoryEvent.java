package com.jalsalia.vshhc.sale.event;

/**
 * 国际馆，切换类目
 */

public class EdlpChangeCategoryEvent {
}
