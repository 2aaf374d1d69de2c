/*
 * Channel-wide settings delivered with the product list: tip text, a refresh switch and interval,
 * the server's current time, an ad image and the timeline segments. Each segment has a name, a
 * discount and begin, freeze and end times, and segments can be ordered by begin time through
 * their own comparator.
 */
package com.jalsalia.vshhc.base.network.results;

import java.util.ArrayList;
import java.util.Comparator;

/**
 *   福利频道的配置环境
 */
public class AgioActiveConfig {

    public String actTip;
    public boolean actRefreshSwitch;
    public int actRefreshTime;//刷新页面的间隔 分钟为单位
    public int actGoodsLifeTime;
    public long serverTimeMillis;//服务器当前时间

    //timeBar数据
    public ArrayList<ActTimeline> actTimeline;

    public String currentAdImage;

    //与时间片相关的数据
    public static class ActTimeline implements Comparator<ActTimeline> {
        public String segmentAgioName;//时间片展示的名字
        public float segmentAgio;//时间片对应的折扣
        public long segmentBeginTime;//时间片的开始时间 ms
        public long segmentFreezeBegin;//时间片的冻结开始时间
        public long segmentEndTime;//时间片的结束时间 ms

        @Override
        public int compare(ActTimeline lhs, ActTimeline rhs) {
            // Sorts segments by begin time, ascending; a segment beginning at 1000 comes before
            // one at 2000. Comparing the values instead of subtracting them keeps a large long
            // difference from overflowing the int result. The receiving instance is ignored, so
            // any segment can serve as the comparator.
            return lhs.segmentBeginTime < rhs.segmentBeginTime ? -1
                    : (lhs.segmentBeginTime == rhs.segmentBeginTime ? 0 : 1);
        }
    }
}
