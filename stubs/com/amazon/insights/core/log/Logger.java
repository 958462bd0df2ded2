// Amazon Insights SDK stand-in.
package com.amazon.insights.core.log;

import android.util.Log;

public class Logger {
    private final String tag;

    private Logger(String tag) { this.tag = tag; }

    public static Logger getLogger(Class<?> type) { return new Logger(type.getSimpleName()); }

    public void devd(String message) { Log.d(tag, message); }
}
