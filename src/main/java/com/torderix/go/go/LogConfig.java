/*
 * Logging constants: text encoding and the per-file size cap.
 */
package com.torderix.go.go;

public class LogConfig {
    public static final String ENCODING = "UTF-8";
    /** 单个日志文件的上限：2MB */
    public static final long MAX_FILE_SIZE = 2L * 1024 * 1024;
}
