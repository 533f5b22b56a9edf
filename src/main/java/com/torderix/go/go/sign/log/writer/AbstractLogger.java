/*
 * Base for log writers: a single numeric threshold decides which of the three levels are enabled,
 * while subclasses supply the five output methods.
 */
package com.torderix.go.go.sign.log.writer;

/**
 * 日志写入器基类：按级别开关
 */
public abstract class AbstractLogger {
    public static final int DEBUG = 0;
    public static final int INFO = 1;
    public static final int ERROR = 2;
    /**
     * Lower numbers are more verbose, and a level is enabled when the threshold is at or below it:
     * setLevel(INFO) turns off debug only, and setLevel(3) turns off all three. The abstract
     * methods do no level check themselves.
     */
    private int level = DEBUG;

    public void setLevel(int level) {
        this.level = level;
    }

    public boolean isDebugEnabled() {
        return level <= DEBUG;
    }

    public boolean isInfoEnabled() {
        return level <= INFO;
    }

    public boolean isErrorEnabled() {
        return level <= ERROR;
    }

    public abstract void exception(String type, Throwable throwable);

    public abstract void warning(String type, String message);

    public abstract void debug(String type, String message);

    public abstract void error(String type, String message);

    public abstract void info(String type, String message);
}
