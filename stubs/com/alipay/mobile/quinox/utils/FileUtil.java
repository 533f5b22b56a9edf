// Stands in for mPaaS quinox's com.alipay.mobile.quinox.utils.FileUtil: delete and list files.
package com.alipay.mobile.quinox.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileUtil {
    public static boolean deleteSingleFileImmediately(File file) {
        return !file.exists() || file.delete();
    }

    /** Deletes a file, or a directory with everything in it. */
    public static boolean deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                if (!deleteFile(child)) {
                    return false;
                }
            }
        }
        return !file.exists() || file.delete();
    }

    /** Every regular file under the directory, at any depth. */
    public static File[] listFiles(File dir) {
        List<File> files = new ArrayList<>();
        collect(dir, files);
        return files.toArray(new File[0]);
    }

    private static void collect(File dir, List<File> out) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, out);
            } else {
                out.add(child);
            }
        }
    }
}
