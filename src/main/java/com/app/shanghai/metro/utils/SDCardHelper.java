package com.app.shanghai.metro.utils;

import android.content.Context;

import com.app.shanghai.metro.MyApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Files under the app's own private folder (the ride-code files are keyed only by the mobile
 * number, so they are kept where other apps can't read them).
 */
public class SDCardHelper {
    public static String getSDCardBaseDir() {
        return MyApp.getInstance().getDir("sdcard", Context.MODE_PRIVATE).getAbsolutePath();
    }

    /** Writes data to baseDir/dir/fileName; "" on success, else the reason. */
    public static String saveFileToSDCardCustomDir(byte[] data, String dir, String fileName) {
        File folder = new File(getSDCardBaseDir() + File.separator + dir);
        if (!folder.exists() && !folder.mkdirs()) return "cannot create " + folder;
        try (FileOutputStream out = new FileOutputStream(new File(folder, fileName))) {
            out.write(data);
            out.flush();
            return "";
        } catch (IOException e) {
            return String.valueOf(e.getMessage());
        }
    }

    /** The file's bytes, or null when it can't be read. */
    public static byte[] loadFileFromSDCard(String path) {
        File file = new File(path);
        if (!file.isFile()) return null;
        byte[] data = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            int off = 0;
            while (off < data.length) {
                int n = in.read(data, off, data.length - off);
                if (n < 0) break;
                off += n;
            }
            return data;
        } catch (IOException e) {
            return null;
        }
    }

    /** Deletes a file, or a folder with everything in it. */
    public static void removeFilesFromSDCard(File file) {
        if (file == null || !file.exists()) return;
        File[] children = file.listFiles();
        if (children != null) for (File child : children) removeFilesFromSDCard(child);
        file.delete();
    }
}
