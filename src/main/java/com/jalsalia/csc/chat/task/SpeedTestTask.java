/*
 * Ranks candidate servers by speed on a background thread, using an explicit server list, a
 * server-list URL or both. It returns the ranked queue, or null when nothing usable was found.
 */
package com.jalsalia.csc.chat.task;

import android.os.AsyncTask;

import com.jalsalia.csc.chat.util.TestSpeed;
import com.jalsalia.csc.chat.vo.ServerScoreVo;

import java.util.List;
import java.util.PriorityQueue;

public class SpeedTestTask extends AsyncTask<Void, Integer, PriorityQueue<ServerScoreVo>> {

    private String serverListUrl;
    private List<ServerScoreVo> serverList;

    public SpeedTestTask(String serverListUrl, List<ServerScoreVo> serverList) {
        this.serverListUrl = serverListUrl;
        this.serverList = serverList;
    }

    @Override
    protected PriorityQueue<ServerScoreVo> doInBackground(Void... arg0) {
        PriorityQueue<ServerScoreVo> queue = null;
        if (serverList != null) {
            queue = TestSpeed.testIps(serverList);
        }
        // When both sources are set, the result from the URL replaces the result from the list.
        if (serverListUrl != null) {
            queue = TestSpeed.testIps(serverListUrl);
        }

        // An empty queue becomes null, so callers such as the reconnect task need only a null
        // check.
        if (queue == null || queue.isEmpty()) {
            queue = null;
        }
        return queue;
    }
}
