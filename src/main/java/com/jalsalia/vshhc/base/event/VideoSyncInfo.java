/*
 * Plain holder for a video's url, whether it is playing, and its progress value.
 */
package com.jalsalia.vshhc.base.event;

public class VideoSyncInfo {

    public boolean isPlaying;
    public String videoUrl;
    public int progress;

}
