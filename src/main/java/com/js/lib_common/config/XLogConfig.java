/*
 * Supplies a single XLog configuration, built lazily on the first getXLogConfig call through the
 * nested holder class. It sets log level NONE and adds an interceptor that returns every item
 * unchanged. When log2File is true and xLogFile is set, each intercepted item is also appended to
 * that file as one timestamped line.
 */
package com.js.lib_common.config;

import android.content.Context;

import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.LogItem;
import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.interceptor.Interceptor;
import com.js.lib_common.tools.FileUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class XLogConfig {
    private static File xLogFile;

    private static final class Holder {
        private static final LogConfiguration instance;

        static {
            LogConfiguration.Builder builder = new LogConfiguration.Builder();
            builder.logLevel(LogLevel.NONE);
            builder.addInterceptor(new Interceptor() {
                @Override
                public LogItem intercept(LogItem logItem) {
                    if (log2File) {
                        writeLogToFile(logItem);
                    }
                    return logItem;
                }
            });
            instance = builder.build();
        }
    }

    private static boolean log2File = false;

    public static LogConfiguration getXLogConfig() {
        return Holder.instance;
    }

    public static void startXLog2File(Context context) {
    }

    private static final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.CHINA);

    private static void writeLogToFile(LogItem logItem) {
        // With no target file, the item is skipped for file output.
        if (xLogFile == null) return;
        // Line layout: a timestamp with milliseconds and numeric zone offset, a space, the tag, "
        // : ", the message, then CRLF.
        String content = format.format(System.currentTimeMillis()) + " " + logItem.tag + " : " + logItem.msg + "\r\n";
        FileUtil.writeFile(xLogFile, content, true);
    }

    public static void stopXLog2File(Context context) {
    }
}
