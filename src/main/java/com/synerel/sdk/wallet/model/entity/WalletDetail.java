package com.synerel.sdk.wallet.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 钱包流水的一页
 */
public class WalletDetail implements Serializable {

    /** 流水总条数 */
    public int total;

    /** 本页的流水 */
    public List<WalletListItem> userWalletList;
}
