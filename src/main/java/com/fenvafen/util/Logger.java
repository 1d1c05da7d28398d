/*
 * Logger is a single shared logger that sends messages to Android's Log under one tag, and puts
 * the caller's thread name, thread id, source file and line in front of each message. Every level
 * method passes its text through createMessage. createMessage asks getFunctionName for that
 * prefix, which it finds by walking the current stack trace. The static debug flag gates i, v, d,
 * w and error. Only e writes whether or not debug is set. Because just one instance exists, a
 * setTag call changes the tag for every caller.
 */
package com.fenvafen.util;

import android.util.Log;

/**
 * 调试信息类
 *
 */
public class Logger {

    /**
     * Created eagerly and handed out by getLogger. The private constructor keeps this the only
     * instance.
     */
    private static Logger instance = new Logger();
    /**
     * Passed as the tag to every Log call. setTag replaces it for every user of the shared
     * instance.
     */
    private String tag = "LuckPan"; // 应用的HOMETAG

    /**
     * Static and true by default. When it is false, only e still writes anything.
     */
    private static boolean debug = true;

    /**
     * 缺省构造函数
     */
    private Logger() {
    }

    /**
     * 获得Logger实例
     */
    public static Logger getLogger() {
        return instance;
    }

    private String getFunctionName() {
        StackTraceElement[] sts = Thread.currentThread().getStackTrace();

        if (sts == null) {
            return null;
        }

        for (StackTraceElement st : sts) {
            if (st.isNativeMethod()) {
                continue;
            }

            if (st.getClassName().equals(Thread.class.getName())) {
                continue;
            }

            // Skips the frames of getFunctionName, createMessage and the level method itself, so
            // the prefix points at the code that called the logger.
            if (st.getClassName().equals(this.getClass().getName())) {
                continue;
            }

            return "[" + Thread.currentThread().getName() + "(" + Thread.currentThread().getId()
                    + "): " + st.getFileName() + ":" + st.getLineNumber() + "]";
        }

        return null;
    }

    private String createMessage(String msg) {
        String functionName = getFunctionName();
        // When no caller frame is found, the message is logged without a prefix.
        String message = (functionName == null ? msg : (functionName + " - " + msg));
        return message;
    }

    /**
     * 写一条 Information 消息
     *
     * @param messageString
     *            一条消息字符串
     */
    public void i(String messageString) {
        if (debug) {
            String message = createMessage(messageString);
            Log.i(tag, message);
        }
    }

    /**
     * 写一条 Verbose 消息
     *
     * @param messageString
     *            一条消息字符串
     */
    public void v(String messageString) {
        if (debug) {
            String message = createMessage(messageString);
            Log.v(tag, message);
        }
    }

    /**
     * 写一条 Debug 消息
     *
     * @param messageString
     *            一条消息字符串
     */
    public void d(String messageString) {
        if (debug) {
            String message = createMessage(messageString);
            Log.d(tag, message);
        }
    }

    /**
     * 写一条 Error 消息
     *
     * @param messageString
     *            一条消息字符串
     */
    public void e(String messageString) {
        // There is no debug check here, so error-level text is written even when debug is off.
        String message = createMessage(messageString);
        Log.e(tag, message);
    }

    /**
     * 写一条 Error 消息
     *
     * @param e
     */
    public void error(Exception e) {
        if (debug) {
            // Builds one multi-line entry: a header with the caller prefix and the exception's
            // toString, then one "[ File:line ]" line per stack frame, each ending in CRLF. Class
            // and method names are left out.
            StringBuffer sb = new StringBuffer();
            String name = getFunctionName();
            StackTraceElement[] sts = e.getStackTrace();

            if (name != null) {
                sb.append(name + " - " + e + "\r\n");
            } else {
                sb.append(e + "\r\n");
            }
            if (sts != null && sts.length > 0) {
                for (StackTraceElement st : sts) {
                    if (st != null) {
                        sb.append("[ " + st.getFileName() + ":"
                                + st.getLineNumber() + " ]\r\n");
                    }
                }
            }
            Log.e(tag, sb.toString());
        }
    }

    /**
     * 写一条 Warming 消息
     *
     * @param messageString
     *            一条消息字符串
     */
    public void w(String messageString) {
        if (debug) {
            String message = createMessage(messageString);
            Log.w(tag, message);

        }
    }

    /**
     * 设置Home Tag
     *
     * @param tag The new tag
     */
    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * 设置是否Debug模式
     *
     * @param d true or false
     */
    public static void setDebug(boolean d) {
        debug = d;
    }

    /**
     * 是否是调试模式
     *
     */
    public static boolean isDebug() {
        return debug;
    }

}
