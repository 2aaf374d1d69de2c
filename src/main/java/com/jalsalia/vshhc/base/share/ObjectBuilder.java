/*
 * Common build contract implemented by the ImageObject and WebObject builders.
 */
package com.jalsalia.vshhc.base.share;

public interface ObjectBuilder {
    public IShareObject build();
}
