/*
 * Wraps a single list of GoodsBrandWall entries named list.
 */
package com.jalsalia.vshhc.sale.model.response;

import com.jalsalia.vshhc.sale.model.GoodsBrandWall;

import java.util.List;

public class GoodsBrandWallResponse {
    public List<GoodsBrandWall> list;
}
