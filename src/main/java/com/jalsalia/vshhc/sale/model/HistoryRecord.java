/*
 * Keyword and timestamp of one search; compareTo orders records by descending timestamp, so
 * sorting a list puts the newest first.
 */
package com.jalsalia.vshhc.sale.model;

import java.io.Serializable;

/**
 * One search keyword of the search history. Sorting puts the newest first.
 */
public class HistoryRecord implements Serializable, Comparable<HistoryRecord> {

    private String keyWord;
    private long timeStamp;

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    @Override
    public int compareTo(HistoryRecord another) {
        // The arguments are swapped for descending order: this at 200 and another at 100 gives -1,
        // so this sorts first.
        return Long.compare(another.timeStamp, timeStamp);
    }
}
