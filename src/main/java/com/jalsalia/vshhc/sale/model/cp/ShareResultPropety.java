/*
 * Subclass that adds nothing, exposing the shareagent ShareResultPropety type under this package.
 */
package com.jalsalia.vshhc.sale.model.cp;

public class ShareResultPropety extends com.jalsalia.purchase.shareagent.model.entity.ShareResultPropety{
}
