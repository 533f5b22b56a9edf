/*
 * Extracts a zip into a directory entry by entry, and returns true only when every entry has been
 * written.
 */
package com.torderix.sdk.core.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 解压；条目不能跳出目标目录
 */
public class ZipUtil {
    public static boolean unzip(String zipPath, String destDir) {
        File dest = new File(destDir);
        try (ZipInputStream zin = new ZipInputStream(new FileInputStream(zipPath))) {
            // The trailing separator matters: without it, "/data/out2/x" would pass a prefix test
            // for "/data/out".
            String root = dest.getCanonicalPath() + File.separator;
            ZipEntry e;
            byte[] buf = new byte[8192];
            while ((e = zin.getNextEntry()) != null) {
                File out = new File(dest, e.getName());
                if (!out.getCanonicalPath().startsWith(root)) {
                    // An entry such as "../x" stops extraction with false, and files already
                    // written stay on disk.
                    return false;
                }
                if (e.isDirectory()) {
                    out.mkdirs();
                    continue;
                }
                // Parent directories are created because a file entry can come before its
                // directory entry.
                out.getParentFile().mkdirs();
                try (FileOutputStream fo = new FileOutputStream(out)) {
                    int n;
                    while ((n = zin.read(buf)) != -1) {
                        fo.write(buf, 0, n);
                    }
                }
            }
            return true;
        } catch (Exception ex) {
            // A missing zip file or any read or write error gives false.
            return false;
        }
    }
}
