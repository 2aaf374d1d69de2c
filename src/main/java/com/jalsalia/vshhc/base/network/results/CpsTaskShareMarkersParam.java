package com.jalsalia.vshhc.base.network.results;

import com.synerel.sdk.api.NewApiParam;

/**
 * Marks the share task of today as done.
 */
public class CpsTaskShareMarkersParam extends NewApiParam {
}
