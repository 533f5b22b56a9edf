/*
 * Formats each record as one line holding a timestamp, the OS version, SDK name and version, app
 * id and user id, followed by the record's logger name and message.
 */
package com.torderix.go.go.qd.log.format;

import com.torderix.go.go.SdkInfo;
import com.torderix.go.go.storage.DataHelper;
import com.torderix.go.go.storage.SystemInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;

/**
 * 日志格式化。
 */
public class LogFormatter extends Formatter {
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss.SSS");

    private static String now() {
        return timeFormat.format(new Date());
    }

    @Override
    public String format(LogRecord record) {
        // The logger-name slot holds the tag that FileLogger sets (info, log, warning, error and
        // so on), not the logger's own name; the trailing newline keeps one record per line.
        String logStr = String.format("%s [Android %s %s %s %s %s ] %s - %s\n", now(),
                SystemInfo.getOsVersion(), "UN", "1.0.1",
                SdkInfo.appId, DataHelper.getUserId(),
                record.getLoggerName(), record.getMessage());
        return logStr;
    }
}
