package com.jalsalia.vshhc.base.network.results;

import java.util.List;

/**
 * The promoter sign-in board: today's state, the week's days, the day tasks and the sign tasks.
 * Status values of the days and tasks: 0 open, 1 done, 2 missed/closed.
 */
public class CpsSignInfo {
    /** 1 when today can still be signed */
    public int canSign;
    /** 1 when the sign-in runs (its panel is shown) */
    public int signStatus;
    /** 1 when the day tasks run (their panel is shown) */
    public int taskStatus;
    public String todayReward;
    /** the seven days of the week, Monday first */
    public List<DaySign> daySignList;
    public List<DayTask> dayTaskList;
    public List<SignTask> signTaskList;

    /** The day of the week at index (0 Monday), null when the board has no such day. */
    public DaySign getDaySign(int index) {
        if (daySignList == null || index < 0 || index >= daySignList.size()) {
            return null;
        }
        return daySignList.get(index);
    }

    public static class DaySign {
        public String title;
        public String reward;
        public int status;
    }

    public static class DayTask {
        /** 3 share, 4 order */
        public int taskId;
        public String title;
        public String reward;
        public int status;
    }

    public static class SignTask {
        public String title;
        public String reward;
        public int status;
        public int completedCnt;
        public int totalCnt;
    }
}
