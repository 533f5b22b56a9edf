/*
 * Writes log messages to files in one directory through java.util.logging, starting a new file
 * when needed. Each public level method checks its enabled flag (warning has no check) and passes
 * the entry to log2. log2 queues the entry on a one-thread executor. There, checkRotation may call
 * reopenFileHandler to swap in a new file, and the entry becomes a LogRecord whose logger name
 * carries a short tag for the formatter. init supplies the directory and the formatter that each
 * reopened handler uses.
 */
package com.torderix.go.go.qd.file;

import android.text.TextUtils;
import android.util.Log;

import com.torderix.go.go.LogConfig;
import com.torderix.go.go.sign.CheckUtils;
import com.torderix.go.go.sign.InternalLog;
import com.torderix.go.go.qd.time.TimeUtils;
import com.torderix.go.go.sign.log.writer.AbstractLogger;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.FileHandler;
import java.util.logging.Formatter;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * 文件日志。
 */
public class FileLogger extends AbstractLogger {
    private static final SimpleDateFormat dateFormat = new SimpleDateFormat(
            "yyyyMMdd HH:mm:ss.SSS");
    private String logDir;
    private String fileNamePrefix;
    private Formatter formatter;
    private FileHandler fileHandler;
    private volatile File logFile;
    private long lastCheckTime;
    /**
     * One worker thread runs the write tasks one at a time, in the order they were submitted, so
     * rotation checks and writes never overlap each other.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(1);
    private final Logger logger = Logger.getLogger("torderixUN1.0.1");

    public FileLogger() {
        // Turning off parent handlers keeps records away from the root logger's handlers, so they
        // reach only the file handler.
        this.logger.setUseParentHandlers(false);
        // Starting point for the once-a-minute day check in checkRotation.
        lastCheckTime = System.currentTimeMillis();
    }

    /**
     * 初始化日志写入功能。
     *
     * @param logDir     日志目录
     * @param formatter  日志格式化
     */
    public void init(String logDir, Formatter formatter) {
        this.logDir = logDir;
        this.formatter = formatter;
        // Adds a trailing slash so buildFileName can append the file name directly; a null logDir
        // throws here.
        if (!logDir.endsWith("/")) {
            this.logDir = new StringBuilder().append(this.logDir).append("/").toString();
        }
        reopenFileHandler();
    }

    @Override
    public void exception(String type, Throwable throwable) {
        if (this.isErrorEnabled()) {
            // The stack trace text becomes the message; the throwable is passed along too, but
            // log2 never attaches it to the record.
            log2(Level.SEVERE, type, Log.getStackTraceString(throwable), throwable);
        }
    }

    @Override
    public void warning(String type, String message) {
        log2(Level.WARNING, type, message, null);
    }

    @Override
    public void debug(String type, String message) {
        if (this.isDebugEnabled()) {
            log2(Level.INFO, type, message, null);
        }
    }

    @Override
    public void error(String type, String message) {
        if (this.isErrorEnabled()) {
            log2(Level.SEVERE, type, message, null);
        }
    }

    @Override
    public void info(String type, String message) {
        if (this.isInfoEnabled()) {
            log2(Level.INFO, type, message, null);
        }
    }

    /**
     * 采用线程池异步写日志文件。
     *
     * @param level     log level.
     * @param type      日志类型
     * @param message   file message.
     * @param throwable file throwable.
     */
    private void log2(final Level level, final String type, final String message,
                      final Throwable throwable) {
        // Runs on the executor thread, so callers return at once and the file I/O stays off their
        // thread.
        executor.execute(new Runnable() {

            @Override
            public void run() {
                InternalLog.debug("--> file log       mLogDir: " + logDir);
                // Rotation is checked before each write so the record lands in the current file.
                checkRotation();
                String tag;
                // Only these types are written; any other type is dropped without notice, and so
                // is a null or empty message.
                if ("i".equals(type) || "l".equals(type) || "e".equals(type)
                        || "w".equals(type) || CheckUtils.startsWith(type, "CONCURRENT")) {
                    if (TextUtils.isEmpty(message)) {
                        return;
                    }
                    // The tag becomes the record's logger name, which LogFormatter prints before
                    // the message; a type that passes the prefix check but equals neither
                    // CONCURRENT case gets "?".
                    switch (type) {
                        case "i":
                            tag = "info";
                            break;
                        case "l":
                            tag = "log";
                            break;
                        case "w":
                            tag = "warning";
                            break;
                        case "e":
                            tag = "error";
                            break;
                        case "CONCURRENT":
                            tag = "CONCURRENT";
                            break;
                        case "CONCURRENT-":
                            tag = "warning";
                            break;
                        default:
                            tag = "?";
                            break;
                    }
                    LogRecord logRecord = new LogRecord(level, message);
                    logRecord.setLoggerName(tag);
                    // The time is taken on the worker thread, so it shows when the task ran rather
                    // than when the caller logged.
                    logRecord.setMillis(System.currentTimeMillis());
                    logger.log(logRecord);
                }
            }
        });
    }

    /**
     * 重新创建FileHandler。
     */
    private synchronized void reopenFileHandler() {
        // The old handler is flushed and closed before removal, so its buffered records reach the
        // old file; init calls this on the caller's thread and checkRotation calls it on the
        // worker, hence synchronized.
        if (fileHandler != null) {
            fileHandler.flush();
            fileHandler.close();
            logger.removeHandler(fileHandler);
            fileHandler = null;
        }
        // Any failure is swallowed and leaves no handler attached, so records are lost; if the
        // file was never created, the next checkRotation sees it missing and tries again.
        try {
            // Each call builds a new name stamped to the millisecond, so a reopen starts a new
            // file; append mode keeps the content if that name already exists.
            logFile = new File(this.buildFileName());
            boolean append =true;
            this.fileHandler = new FileHandler(this.logFile.toString(), append);
            this.fileHandler.setFormatter(this.formatter);
            this.fileHandler.setEncoding(LogConfig.ENCODING);
            this.logger.addHandler(this.fileHandler);
        } catch (Exception e) {
        }
    }

    /**
     * 构建log文件名称。
     *
     * @return 文件名称
     */
    private String buildFileName() {
        // The name is logDir, then an optional prefix plus underscore, then UN1.0.1, the 17-digit
        // timestamp and .log; with prefix app this gives logDir + app_UN1.0.1<timestamp>.log.
        StringBuffer buffer = new StringBuffer();
        buffer.append(this.logDir);
        if (!TextUtils.isEmpty(this.fileNamePrefix)) {
            buffer.append(this.fileNamePrefix);
            buffer.append("_");
        }
        buffer.append("UN1.0.1");
        buffer.append(TimeUtils.currentTimestamp());
        buffer.append(".log");
        return buffer.toString();
    }

    /**
     * 设置文件名日志前缀。
     *
     * @param fileNamePrefix 文件名日志前缀
     */
    public void setFileNamePrefix(String fileNamePrefix) {
        // Only buildFileName reads this, so a new prefix takes effect at the next reopen.
        this.fileNamePrefix = fileNamePrefix;
    }

    /**
     * 判断是否需要关闭日志文件、重新创建新的日志文件。
     */
    private void checkRotation() {
        boolean isNeedReopen = false;
        // A null file, a file deleted from outside, or a file at MAX_FILE_SIZE or more forces a
        // new file at once, and the day check is skipped.
        if (logFile == null || !logFile.exists()
                || logFile.length() >= LogConfig.MAX_FILE_SIZE) {
            isNeedReopen = true;
        }
        if (isNeedReopen) {
            reopenFileHandler();
            lastCheckTime = System.currentTimeMillis();
            return;
        }
        // The day check runs at most once per 60 seconds; if the last check was at 23:59:30 and it
        // is now 00:00:45 the next day, 75 s have passed, the two dates differ, and a new file is
        // opened.
        if (System.currentTimeMillis() - lastCheckTime > 60000) {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(System.currentTimeMillis());
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            String curDay = format.format(cal.getTime());
            cal.setTimeInMillis(lastCheckTime);
            String lastDay = format.format(cal.getTime());
            // lastDay was formatted before this update, so the comparison uses the previous check
            // time.
            lastCheckTime = System.currentTimeMillis();
            if (!curDay.equals(lastDay)) {
                reopenFileHandler();
            }
        }
    }
}
