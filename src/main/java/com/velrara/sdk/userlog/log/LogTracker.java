/*
 * Builds a timestamp string for the current moment, falling back to the raw millisecond count if
 * formatting throws, and then makes sure the directory from Config.mSDCardPath exists. Two private
 * helpers append a string to a file, given either as a File or as a path, opening and closing a
 * writer on each call.
 */
package com.velrara.sdk.userlog.log;

import com.velrara.sdk.userlog.Config;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LogTracker {
    /**
     * Read once when the class loads, so a later change to Config.mSDCardPath does not move it.
     */
    private static final String PUSH_LOG_DIR = Config.mSDCardPath;

    public static void writePushLogToFile(String push) {
        long time = System.currentTimeMillis();
        String logTime;
        try {
            Date date = new Date(time);
            // The hh field is the 1-12 hour with no AM/PM marker, so 01:05:09 and 13:05:09 both
            // give the time part 010509.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddhhmmss");
            logTime = formatter.format(date);
        } catch (Exception e) {
            logTime = String.valueOf(time);
        }
        checkDir();
    }


    /**
     * Errors, including a false return from mkdirs, are ignored, so callers carry on whether or
     * not the directory exists.
     */
    private static void checkDir() {
        try {
            File file = new File(PUSH_LOG_DIR);
            if (!file.exists()) {
                file.mkdirs();
            }
        } catch (Throwable t) {

        }
    }

    private static void writeToFile(File file, String content) {
        {
            BufferedWriter bw = null;
            try {
                // Append mode keeps existing content and creates a missing file; the close in
                // finally flushes the buffer to disk.
                bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file, true)));
                bw.write(content);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (bw != null) {
                    try {
                        bw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }

    private static void writeToFile(String path, String content) {
        {
            BufferedWriter bw = null;
            try {
                bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(new File(path), true)));
                bw.write(content);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (bw != null) {
                    try {
                        bw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

    }
}
