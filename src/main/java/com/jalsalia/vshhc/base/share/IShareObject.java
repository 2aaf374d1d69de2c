/*
 * Marker for any payload an Engine can share; it declares no methods.
 */
package com.jalsalia.vshhc.base.share;

public interface IShareObject {
}
