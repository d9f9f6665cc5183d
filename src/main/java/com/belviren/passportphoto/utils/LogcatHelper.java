/*
 * Keeps one instance bound to the application context. start launches a single daemon thread that
 * runs logcat for this process's pid and appends the output to the log file, flushing after each
 * chunk, until the stream ends.
 */
package com.belviren.passportphoto.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies this process's logcat output into files/logcat/logcat.log on a background thread.
 */
public class LogcatHelper {

    private static LogcatHelper instance;

    private final File logFile;
    private Thread thread;

    private LogcatHelper(Context context) {
        logFile = new File(new File(context.getFilesDir(), "logcat"), "logcat.log");
    }

    public static synchronized LogcatHelper getInstance(Context context) {
        if (instance == null) {
            // Stores the application context, so the singleton holds no activity.
            instance = new LogcatHelper(context.getApplicationContext());
        }
        return instance;
    }

    public synchronized void start() {
        // thread is never reset, so once the dump ends a later start call does not launch it
        // again.
        if (thread != null) {
            return;
        }
        thread = new Thread(this::dump, "LogcatHelper");
        thread.setDaemon(true);
        thread.start();
    }

    private void dump() {
        InputStream in = null;
        OutputStream out = null;
        try {
            logFile.getParentFile().mkdirs();
            // --pid limits the output to this process, and -v time prefixes each line with its
            // date and time.
            String[] command = {"logcat", "-v", "time", "--pid=" + android.os.Process.myPid()};
            in = Runtime.getRuntime().exec(command).getInputStream();
            // Append mode keeps the lines from earlier runs.
            out = new FileOutputStream(logFile, true);
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
                out.flush();
            }
        } catch (IOException e) {
            LogUtils.warn("LogcatHelper", "logcat not available: " + e.getMessage());
        } finally {
            IoUtils.closeQuietly(in);
            IoUtils.closeQuietly(out);
        }
    }
}
