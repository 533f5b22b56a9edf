/*
 * Wraps a directory path; exists returns false for a null path instead of throwing.
 */
package com.torderix.sdk.core.dynamic.repository;

import java.io.File;

/**
 * 模块的本地目录
 */
public class UpdateSource {
    private final String path;

    public UpdateSource(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean exists() {
        return path != null && new File(path).exists();
    }
}
