/*
 * Wraps android.util.Log so every message is prefixed with the calling file name and line. Each
 * public method takes the current thread's stack trace and hands it straight to log, which reads
 * the caller from a fixed frame index, so log must stay exactly one call below a public method. A
 * static print flag, set through isDebug, gates all output, and the level constant picks which Log
 * method is called.
 */
package com.veldevia.calendar.utils;

import android.text.TextUtils;
import android.util.Log;

/**
 * 日志输出调试
 */

public class Logs
{
    /**
     * Any level outside 0 to 4 falls to the default branch and prints nothing.
     */
    public static final int LEVEL_VERBOSE = 0, LEVEL_DEBUG = 1, LEVEL_INFO = 2,LEVEL_WARN = 3, LEVEL_ERROR = 4;
    private static final String TAG = "XLANCE";
    /**
     * Output stays on until isDebug(false) is called.
     */
    private static boolean print = true;

    /**
     * Sets the print flag rather than reading it.
     */
    public static void isDebug(boolean isDebug)
    {
        print = isDebug;
    }

    public static void v( String msg)
    {
        StackTraceElement[] traceElements = Thread.currentThread()
                .getStackTrace();
        log(TAG, msg, traceElements, LEVEL_VERBOSE);
    }
    
    public static void d( String msg)
    {
        StackTraceElement[] traceElements = Thread.currentThread()
                .getStackTrace();
        log(TAG, msg, traceElements, LEVEL_DEBUG);
    }
    /**
     * Same as d but with a caller-supplied tag. The tagX methods below do the same for each level.
     */
    public static void dTag(String tag, String msg)
    {
        StackTraceElement[] traceElements = Thread.currentThread()
                .getStackTrace();
        log(tag, msg, traceElements, LEVEL_DEBUG);
    }
    
    public static void i( String msg)
    {
        StackTraceElement[] traceElements = Thread.currentThread()
                .getStackTrace();
        log(TAG, msg, traceElements, LEVEL_INFO);
    }
    public static void iTag(String tag, String msg)
    {
        StackTraceElement[] traceElements = Thread.currentThread()
                .getStackTrace();
        log(tag, msg, traceElements, LEVEL_INFO);
    }
    
    public static void w( String msg)
    {
        StackTraceElement[] traceElements = Thread.currentThread()
                .getStackTrace();
        log(TAG, msg, traceElements, LEVEL_WARN);
    }
    
    public static void e( String msg)
    {
        StackTraceElement[] traceElements = Thread.currentThread()
                .getStackTrace();
        log(TAG, msg, traceElements, LEVEL_ERROR);
    }
    public static void e(String tag, String msg)
    {
        StackTraceElement[] traceElements = Thread.currentThread()
                .getStackTrace();
        log(tag, msg, traceElements, LEVEL_ERROR);
    }

    public static void tagV(final String tag, final String message) {
        StackTraceElement[] traceElements = Thread.currentThread()
                .getStackTrace();
        log(tag, message, traceElements, LEVEL_VERBOSE);
    }

    public static void tagD(final String tag, final String message) {
        StackTraceElement[] traceElements = Thread.currentThread()
                .getStackTrace();
        log(tag, message, traceElements, LEVEL_DEBUG);
    }
    
    public static void tagI(final String tag, final String message) {
        StackTraceElement[] traceElements = Thread.currentThread()
                .getStackTrace();
        log(tag, message, traceElements, LEVEL_INFO);
    }

    public static void tagW(final String tag, final String message) {
        StackTraceElement[] traceElements = Thread.currentThread()
                .getStackTrace();
        log(tag, message, traceElements, LEVEL_WARN);
    }

    public static void tagE(final String tag, final String message) {
        StackTraceElement[] traceElements = Thread.currentThread()
                .getStackTrace();
        log(tag, message, traceElements, LEVEL_ERROR);
    }

    /**
     * 形式
     * (FileName.java:line):>>> info
     * @param tag
     * @param msg
     * @param type
     */
    private static void log( String tag, final String msg,final  StackTraceElement[] traceElements,
            int type) {
        // Index 3 skips the stack-walk frames and the public Logs method above the app's call
        // site. Putting another method between the caller and log makes it report the wrong frame.
        final StackTraceElement caller = traceElements[3];
        // Produces text such as (MainActivity.java:42):>>> hello. The text is built, and the stack
        // walked, even when printing is off.
        final String message = "(" + caller.getFileName() + ":"
                + caller.getLineNumber() + ")"
                + ":>>> " + msg;
        // TextUtils.isEmpty is true for null as well as for an empty string, so both are dropped.
        if (!print || TextUtils.isEmpty(msg)) {
            return;
        }
        switch (type) {
            case LEVEL_VERBOSE:
                Log.v(tag, message);
                break;
            case LEVEL_DEBUG:
                Log.d(tag, message);
                break;
            case LEVEL_INFO:
                Log.i(tag, message);
                break;
            case LEVEL_WARN:
                Log.w(tag, message);
                break;
            case LEVEL_ERROR:
                Log.e(tag, message);
                break;
            default:
                break;
        }
    }
    
}
