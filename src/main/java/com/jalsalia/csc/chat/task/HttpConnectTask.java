/*
 * Runs the HTTP connectivity test over a queue of scored servers on a background thread and
 * returns its boolean result unchanged.
 */
package com.jalsalia.csc.chat.task;

import android.os.AsyncTask;

import com.jalsalia.csc.chat.util.TestSpeed;
import com.jalsalia.csc.chat.vo.ServerScoreVo;

import java.util.PriorityQueue;

public class HttpConnectTask extends AsyncTask<PriorityQueue<ServerScoreVo>, Integer, Boolean> {

    @Override
    protected Boolean doInBackground(final PriorityQueue<ServerScoreVo>... params) {
        // Only the first queue passed to execute is used.
        PriorityQueue<ServerScoreVo> queue = params[0];
        return TestSpeed.httpTest(queue);
    }
}
