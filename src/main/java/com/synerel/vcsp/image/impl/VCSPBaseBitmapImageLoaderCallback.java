package com.synerel.vcsp.image.impl;

/**
 * A load callback for loads that only want the bitmap (VCSPImageService.loadImage without a view):
 * onSuccess gets the decoded bitmap.
 */
public abstract class VCSPBaseBitmapImageLoaderCallback implements VCSPImageLoaderCallback {
}
