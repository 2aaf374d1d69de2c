package com.synerel.vcsp.common.model;

import java.io.Serializable;

/**
 * Base of the SDK's JSON models: a model's fields keep their names (they are read by Gson).
 */
public class VCSPKeepProguardModel implements Serializable {
}
