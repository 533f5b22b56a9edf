/*
 * Writes a string to a file under external storage and reads a whole file back as bytes, reporting
 * failures through MpassMonitorUtil with Error20011 for writes and Error20012 for reads. Neither
 * method throws: failure shows up as false or null. saveStringToFile builds its path from
 * getSdcardPath, which depends on isSdcardMounted.
 */
package com.zenvono.library.util;

import android.os.Environment;

import com.zenvono.library.log.MpassMonitorUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import app.metro.tracking.util.LogStrings;

public class FileUtil2 {

    /**
     * 保存字符串到SD卡
     */
    public static boolean saveStringToFile(String data, String relFilePath, String fileName) {
        // Null or empty data is rejected and reported before any storage access, so no empty file
        // is created.
        if (data == null || data.length() == 0) {
            MpassMonitorUtil.logQrCode("fail",
                    MpassMonitorUtil.ErrorCode.Error20011.getErrorCode(),
                    "data is null");
            return false;
        }
        boolean success = false;
        String path = getSdcardPath();
        BufferedOutputStream bos = null;
        try {
            File dirFile = new File(path + File.separator + relFilePath);
            if (!dirFile.exists()) {
                // mkdirs also creates any missing parent directories in relFilePath.
                dirFile.mkdirs();
            }
            File file = new File(path + File.separator + relFilePath + File.separator
                    + fileName);
            if (!file.exists()) {
                file.createNewFile();
            }
            // A FileOutputStream opened without the append flag truncates the file, so earlier
            // content is replaced.
            bos = new BufferedOutputStream(new FileOutputStream(file));
            // getBytes() encodes with the platform default charset.
            bos.write(data.getBytes());
            bos.flush();
            // success becomes true only after the write and flush succeed; a later close failure
            // is logged but does not reset it.
            success = true;
        } catch (Exception e) {
            e.printStackTrace();
            MpassMonitorUtil.logQrCode("fail",
                    MpassMonitorUtil.ErrorCode.Error20011.getErrorCode(),
                    e.getMessage());
        } finally {
            try {
                if (bos != null) {
                    bos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                MpassMonitorUtil.logQrCode("fail",
                        MpassMonitorUtil.ErrorCode.Error20011.getErrorCode(),
                        e.getMessage());
            }
        }
        return success;
    }

    /**
     * 读取文件byte数据
     */
    public static byte[] readFileBytes(String path) {
        // Returns null up front when LogStrings.fileExists reports the path missing, so callers
        // must treat null as no data.
        if (!LogStrings.fileExists(path)) {
            return null;
        }
        BufferedInputStream bis = null;
        byte[] data = null;
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            bis = new BufferedInputStream(new FileInputStream(new File(path)));
            int readLen;
            byte[] temp = new byte[1024 * 8];
            // Copies in 8 KB chunks until read returns -1; an exception leaves data null even if
            // some bytes were already copied.
            while ((readLen = bis.read(temp)) != -1) {
                baos.write(temp, 0, readLen);
                baos.flush();
            }
            data = baos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
            MpassMonitorUtil.logQrCode("fail",
                    MpassMonitorUtil.ErrorCode.Error20012.getErrorCode(),
                    e.getMessage());
        } finally {
            try {
                if (baos != null) {
                    baos.close();
                }
                if (bis != null) {
                    bis.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
                MpassMonitorUtil.logQrCode("fail",
                        MpassMonitorUtil.ErrorCode.Error20012.getErrorCode(),
                        e.getMessage());
            }
        }
        // Null means either a missing file or a read failure; an empty file gives an empty array.
        return data;
    }

    /**
     * 获取Sd卡地址
     */
    public static String getSdcardPath() {
        // Stays null unless the state is exactly MEDIA_MOUNTED, so read-only or absent storage
        // also yields null.
        String path = null;
        boolean isSdcardMounted = isSdcardMounted();
        if (isSdcardMounted) {
            File sdcardPathFile = Environment.getExternalStorageDirectory();
            path = sdcardPathFile.getAbsolutePath();
        }
        return path;
    }

    /**
     * Sd卡是否可用
     */
    public static boolean isSdcardMounted() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }
}
