/*
 * A plain holder for the campainId and channel strings, with no logic.
 */
package com.jalsalia.vshhc.base.model;

public class ManifestMetaData {
    public String campainId;
    public String channel;
}
