package com.jalsalia.vshhc.sale.model;

import java.io.Serializable;

/**
 * 海淘商品角标：列表里有角标即为海淘商品（其内容不被读取）
 */
public class HaitaoSuperScript implements Serializable {
}
