/*
 * Mutable share payload with public fields and no builder; miniprogramType defaults to 0.
 * WXEngine's share handles only WebObject and ImageObject, so it skips this type.
 */
package com.jalsalia.vshhc.base.share;

public class MiniObject implements IShareObject {
    public String title;
    public String description;

    public byte[] thumbData;
    public String webpageUrl;
    public String imageUrl;
    public String path;
    public String userName = "YOUR_MINI_PROGRAM_USERNAME";
    public int miniprogramType = 0;
}
