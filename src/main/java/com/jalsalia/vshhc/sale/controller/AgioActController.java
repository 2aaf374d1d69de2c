/*
 * Turns a discount-activity config into an ordered list of time windows. Each window is an
 * AgioStateInfo holding a State, titles, a progress percent and a bar style, and callers ask which
 * window a given time falls in. makeAgioStateInfo rebuilds the list and, when the config has a
 * timeline, starts a repeating Timer that fires a refresh event on each tick.
 * getAgioStateInfoFromArray records the matched window in mCurrentAgioStateInfo, and the timer
 * thread reads that field to stop itself once nothing matches or the End window is current.
 */
package com.jalsalia.vshhc.sale.controller;

import com.jalsalia.vshhc.base.event.EventHandlerManager;
import com.jalsalia.vshhc.base.network.results.AgioActiveConfig;
import com.jalsalia.vshhc.base.utils.DateUtil;
import com.jalsalia.vshhc.base.utils.LogUtils;
import com.jalsalia.vshhc.base.widget.ProgressBarLayout;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class AgioActController {

    /**
     * Fallback refresh period in milliseconds, used when the configured period comes out zero or
     * negative.
     */
    private static final int DEFAULT_AGIO_SECTIONAL_REFRESH_PERIOD = 10 * 1000;

    public static final int before = 1;     //活动开始前
    public static final int start = 2;      //活动开始后
    public static final int freeze = 3;     //freeze时段
    public static final int end = 4;        //活动结束后
    public static final int lowest = 5;


    private static final AgioActController sAgioActController = new AgioActController();
    private ArrayList<AgioStateInfo> mAgioStateInfos = new ArrayList<>();
    private AgioActiveConfig mAgioActiveConfig;
    /**
     * Written by lookups on the caller's thread and read on the Timer thread, hence volatile.
     */
    private volatile AgioStateInfo mCurrentAgioStateInfo;
    /**
     * Touched only under this object's monitor, by the synchronized start and cancel methods and
     * by the timer task's synchronized block.
     */
    private Timer mTimer;

    private AgioActController() {
    }

    public static AgioActController getInstance() {
        return sAgioActController;
    }

    /**
     * Gets agio active config.
     *
     * @return the agio active config
     */
    public AgioActiveConfig getAgioActiveConfig() {
        return mAgioActiveConfig;
    }

    public String getActTip() {
        AgioActiveConfig config = getAgioActiveConfig();
        if (null != config) {
            return config.actTip;
        }
        return null;
    }

    public enum State {
        Before(before),
        Start(start),
        Freeze(freeze),
        End(end),
        Lowest(lowest);

        private int value = 0;

        State(int value) {
            this.value = value;
        }

        /**
         * Maps the int codes above back to a State, and any unknown code yields End. It is an
         * instance method, so it is called on an existing constant.
         */
        public State from(int value) {
            switch (value) {
                case before:
                    return Before;
                case start:
                    return Start;
                case freeze:
                    return Freeze;
                case end:
                    return End;
                case lowest:
                    return Lowest;
            }

            return End;
        }

        public int to() {
            return this.value;
        }
    }

    /**
     * 下一状态的基本信息
     */
    public static class NextState {
        public long beginTime;  //状态开始时间
        public String agioName; //这个状态的折扣名称

        @Override
        public String toString() {
            return "Active{" +
                    "agioName='" + agioName + '\'' +
                    ", beginTime=" + beginTime +
                    '}';
        }
    }

    public static class AgioStateInfo {
        public State currentState;
        public String title;
        public String currentAgioTip;
        public long beginTime;  //状态开始时间
        public long endTime;
        public int progress;
        public ProgressBarLayout.ProgressUIResource progressUIResource;

        public NextState nextState;

        public float segmentAgio;   //时间段折扣
        public String segmentAgioName;

        @Override
        public String toString() {
            return "AgioStateInfo{" +
                    "currentState=" + currentState +
                    ", title='" + title + '\'' +
                    ", currentAgioTip='" + currentAgioTip + '\'' +
                    ", beginTime=" + beginTime +
                    ", endTime=" + endTime +
                    ", progress=" + progress +
                    ", segmentAgio=" + segmentAgio +
                    ", segmentAgioName='" + segmentAgioName + '\'' +
                    '}';
        }
    }

    /**
     * Scans windows in build order and returns the first whose closed range holds currentTime.
     * Shared boundaries resolve to the earlier window: with a Start window ending at 500 and a
     * Freeze window starting at 500, time 500 returns Start. A miss returns null and also sets
     * mCurrentAgioStateInfo to null.
     */
    public AgioStateInfo getAgioStateInfoFromArray(long currentTime) {
        AgioStateInfo found = null;

        if (null != mAgioStateInfos) {
            for (AgioStateInfo item : mAgioStateInfos) {
                if (item.beginTime <= currentTime && currentTime <= item.endTime) {
                    found = item;
                    break;
                }
            }
        }
        mCurrentAgioStateInfo = found;
        return found;
    }

    public float getCurrentSegmentAgio(){
        // Divides the time source by 1000 and adds one before matching against window bounds. The
        // lookup also updates mCurrentAgioStateInfo, and -1 is returned when no window covers the
        // result.
        long currentTime = DateUtil.getExactlyCurrentTime() / 1000 + 1;
        AgioStateInfo stateInfo = AgioActController.getInstance().getAgioStateInfoFromArray(currentTime);
        if (stateInfo != null){
            return  stateInfo.segmentAgio;
        }
        return -1;
    }

    private class RefreshAgioSectionalTimerTask extends TimerTask {
        private final Timer mOwner;

        RefreshAgioSectionalTimerTask(Timer owner) {
            mOwner = owner;
        }

        @Override
        public void run() {

            // The refresh event fires on every tick, including the last one before the task stops.
            EventHandlerManager.getInstance().onTickAgioSectionalRefresh();

            AgioStateInfo info = mCurrentAgioStateInfo;
            // info holds whatever the latest lookup found. If none has run, or it found nothing,
            // the timer stops after this tick.
            if (info == null || info.currentState == State.End) {
                synchronized (AgioActController.this) {
                    mOwner.cancel();
                    // mTimer is cleared only when it still points at this task's timer, so a newer
                    // timer started meanwhile keeps running.
                    if (mTimer == mOwner) {
                        mTimer = null;
                    }
                }
            }
        }
    }

    /**
     * Start agio sectional refresh timer task.
     */
    public synchronized void startAgioSectionalRefreshTimerTask() {

        // Cancelling first keeps at most one refresh timer alive across repeated starts.
        cancelAgioSectionalRefreshTimerTask();

        if (mAgioActiveConfig != null && mAgioActiveConfig.actRefreshSwitch) {
            // actRefreshTime is scaled by 1000, so 5 gives a 5000 ms period. The first tick comes
            // one full period after scheduling, not immediately.
            long period = mAgioActiveConfig.actRefreshTime * 1000;
            if (period <= 0) {
                period = DEFAULT_AGIO_SECTIONAL_REFRESH_PERIOD;
            }

            mTimer = new Timer();
            mTimer.schedule(new RefreshAgioSectionalTimerTask(mTimer), period, period);
        }
    }


    /**
     * Cancel agio sectional refresh timer task.
     */
    public synchronized void cancelAgioSectionalRefreshTimerTask() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Make agio state info.
     *
     * @param agioConfig 折扣优惠活动的配置
     */
    public void makeAgioStateInfo(AgioActiveConfig agioConfig) {
        setAgioActiveConfig(agioConfig);

        // Clear before rebuilding so repeated configs do not append duplicate windows, and an
        // unusable config leaves no old windows or timer behind.
        mAgioStateInfos.clear();
        cancelAgioSectionalRefreshTimerTask();

        if (checkAgioActive(getAgioActiveConfig())) {
            ArrayList<AgioActiveConfig.ActTimeline> timeline = mAgioActiveConfig.actTimeline;

            addBeforeState(timeline);

            // For n segments the list ends with 2n + 1 windows: Before, then Start and Freeze for
            // each segment but the last, then Lowest and End for the last. Two segments give
            // Before, Start, Freeze, Lowest, End; one segment gives Before, Lowest, End.
            for (int i = 0, length = timeline.size(); i < length; i++) {
                //最后一段时间段处理为两个状态:Lowest ,End。去除Start和Freeze
                if (i == (length - 1)) {
                    AgioActiveConfig.ActTimeline agioActive = timeline.get(i);
                    AgioStateInfo agioStateInfo = new AgioStateInfo();
                    agioStateInfo.currentState = State.Lowest;
                    agioStateInfo.beginTime = agioActive.segmentBeginTime;
                    // The last segment's Lowest window runs only to its freeze start; its
                    // segmentEndTime is not used.
                    agioStateInfo.endTime = agioActive.segmentFreezeBegin;
                    agioStateInfo.title = "活动结束";
                    agioStateInfo.currentAgioTip = "活动已结束";
                    agioStateInfo.segmentAgio = agioActive.segmentAgio;
                    agioStateInfo.segmentAgioName = agioActive.segmentAgioName;
                    agioStateInfo.progress = culActiveProgressByArrayIndex(agioStateInfo.segmentAgio);
                    agioStateInfo.progressUIResource = ProgressBarLayout.sProgressUIResourceRed;

                    mAgioStateInfos.add(agioStateInfo);

                    //添加end状态
                    AgioStateInfo agioEndStateInfo = new AgioStateInfo();
                    agioEndStateInfo.currentState = State.End;
                    agioEndStateInfo.beginTime = agioActive.segmentFreezeBegin;
                    // End reaches Long.MAX_VALUE, so every time from the last freeze start onward
                    // matches it.
                    agioEndStateInfo.endTime = Long.MAX_VALUE;
                    agioEndStateInfo.title = "已结束";
                    agioEndStateInfo.segmentAgio = agioActive.segmentAgio;
                    agioEndStateInfo.segmentAgioName = agioActive.segmentAgioName;
                    agioEndStateInfo.progress = culActiveProgressByArrayIndex(agioEndStateInfo.segmentAgio);
                    agioEndStateInfo.progressUIResource = ProgressBarLayout.sProgressUIResourceGray;

                    mAgioStateInfos.add(agioEndStateInfo);

                } else {

                    AgioActiveConfig.ActTimeline agioActive = timeline.get(i);

                    // next state的初始化:获取下一个名称和时间
                    NextState nextState = null;
                    if (i < (length - 1)) {
                        AgioActiveConfig.ActTimeline nextAgio = timeline.get(i + 1);
                        if (null != nextAgio) {
                            nextState = new NextState();
                            nextState.agioName = nextAgio.segmentAgioName;
                            nextState.beginTime = nextAgio.segmentBeginTime;
                        }
                    }


                    AgioStateInfo agioStateInfo = new AgioStateInfo();
                    agioStateInfo.currentState = State.Start;
                    agioStateInfo.beginTime = agioActive.segmentBeginTime;
                    agioStateInfo.endTime = agioActive.segmentFreezeBegin;
                    // A segmentAgio of 1.0 or more gets a fixed title; anything lower gets the
                    // segment name with a fixed suffix.
                    if (isOriginalPrice(agioActive)) {
                        agioStateInfo.title = "活动开始";
                    } else {
                        agioStateInfo.title = agioActive.segmentAgioName + "结束";
                    }
                    agioStateInfo.currentAgioTip = agioActive.segmentAgioName;
                    agioStateInfo.nextState = nextState;
                    agioStateInfo.segmentAgio = agioActive.segmentAgio;
                    agioStateInfo.segmentAgioName = agioActive.segmentAgioName;
                    agioStateInfo.progress = culActiveProgressByArrayIndex(agioStateInfo.segmentAgio);
                    agioStateInfo.progressUIResource = ProgressBarLayout.sProgressUIResourceYellow;

                    mAgioStateInfos.add(agioStateInfo);

                    //Freeze状态
                    agioStateInfo = new AgioStateInfo();
                    agioStateInfo.currentState = State.Freeze;
                    agioStateInfo.beginTime = agioActive.segmentFreezeBegin;
                    agioStateInfo.endTime = agioActive.segmentEndTime;
                    agioStateInfo.currentAgioTip = agioActive.segmentAgioName;
                    agioStateInfo.segmentAgio = agioActive.segmentAgio;
                    agioStateInfo.segmentAgioName = agioActive.segmentAgioName;
                    agioStateInfo.progress = culActiveProgressByArrayIndex(agioStateInfo.segmentAgio);

                    // For the freeze window, a segmentAgio below 1.0 takes the next segment's name
                    // as its title; 1.0 or more gets the fixed title.
                    if (isOriginalPrice(agioActive)) {
                        agioStateInfo.title = "活动开始";
                    } else {
                        if (i < (length - 1)) {
                            AgioActiveConfig.ActTimeline nextAgio = timeline.get(i + 1);
                            if (null != nextAgio) {
                                agioStateInfo.title = nextAgio.segmentAgioName;
                            }
                        }
                    }
                    agioStateInfo.progressUIResource = ProgressBarLayout.sProgressUIResourceGray;
                    agioStateInfo.nextState = nextState;

                    mAgioStateInfos.add(agioStateInfo);
                }
            }

            // Started only after the whole list is built, and only for a non-empty timeline.
            startAgioSectionalRefreshTimerTask();
        }

    }

    //活动开始前
    private void addBeforeState(ArrayList<AgioActiveConfig.ActTimeline> timeline) {

        // Relies on a non-empty timeline, which checkAgioActive has confirmed before this is
        // called.
        AgioActiveConfig.ActTimeline agioActive = timeline.get(0);
        AgioStateInfo agioStateInfo = new AgioStateInfo();
        agioStateInfo.currentState = State.Before;
        // A begin of -1 puts every time from -1 up to the first segment's start, including 0, in
        // this window.
        agioStateInfo.beginTime = -1;
        agioStateInfo.endTime =  agioActive.segmentBeginTime;
        // 3 equals the minimum percent that culActiveProgressByArrayIndex clamps to.
        agioStateInfo.progress = 3;
        agioStateInfo.progressUIResource = ProgressBarLayout.sProgressUIResourceGray;
        agioStateInfo.currentAgioTip = "活动未开始";
        agioStateInfo.title = agioActive.segmentAgioName;

        NextState nextState = new NextState();
        nextState.agioName = agioActive.segmentAgioName;
        nextState.beginTime = agioActive.segmentBeginTime;
        agioStateInfo.nextState = nextState;

        mAgioStateInfos.add(agioStateInfo);
    }

    private boolean isOriginalPrice(AgioActiveConfig.ActTimeline activeItem) {
        // The title choices for Start and Freeze windows branch on this test.
        return (activeItem.segmentAgio >= 1.0f);
    }

    /**
     * Sets agio active config.
     *
     * @param actConfig the act config
     */
    private void setAgioActiveConfig(AgioActiveConfig actConfig) {
        mAgioActiveConfig = actConfig;
    }

    /**
     * Converts a discount factor into a bar percent: 100 minus factor times 100, truncated to int,
     * then clamped to 3..97. For example, 0.5 gives 50, 1.0 gives 0 and clamps to 3, and 0.0 gives
     * 100 and clamps to 97.
     */
    private int culActiveProgressByArrayIndex(float curStageAgio){

        LogUtils.debug("AgioActController","");

        final int min_percent = 3;
        final int max_percent = 97;

        int minStageAgio = (int) (100.0f - curStageAgio * 100);
        int mids = Math.max(minStageAgio, min_percent);

        int retMax = Math.min(mids, max_percent);

        LogUtils.debug("AgioActController","culActiveProgressByArrayIndex ---> " + curStageAgio + "   " + retMax);
        return retMax;
    }


    private boolean checkAgioActive(AgioActiveConfig actConfig) {
        // A null config, a null timeline or an empty timeline all mean no windows are built and no
        // timer starts.
        return (actConfig != null && actConfig.actTimeline != null && actConfig.actTimeline.size() > 0);
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
    }
}
