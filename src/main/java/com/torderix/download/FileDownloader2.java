/*
 * Downloads a URL over HTTP fully into memory with readBytes, then writes the bytes to fileName
 * plus ".zip" inside downPath, creating that folder if it is missing. The streams and the
 * connection are closed even when a step throws, and any IOException reaches the caller.
 */
package com.torderix.download;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class  FileDownloader2 {

    public static void download(String url, String fileName,String downPath) throws IOException {
        URL httpUrl = new URL(url);
        HttpURLConnection conn = (HttpURLConnection) httpUrl.openConnection();
        conn.setConnectTimeout(5 * 1000);
        conn.setRequestProperty("User-Agent",
                "Mozilla/4.0 (compatible; MSIE 5.0; Windows NT; DigExt)");
//得到输入流
        InputStream inputStream = null;
        try {
            inputStream = conn.getInputStream();
            //获取字节数组
            byte[] getData = readBytes(inputStream);
            //文件保存位置
            File saveDir = new File(downPath);
            if (!saveDir.exists()) {
                // mkdir creates only the last folder level, so the parent of downPath must already
                // exist.
                saveDir.mkdir();
            }
            StringBuilder stringBuilder = new StringBuilder();
            // For example, downPath "/data/mods" and fileName "core" give "/data/mods/core.zip";
            // an existing file is overwritten.
            stringBuilder.append(saveDir).append(File.separator).append(fileName).append(".zip");
            //文件完整路径
            File file = new File(stringBuilder.toString());
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                fileOutputStream.write(getData);
            } finally {
                fileOutputStream.close();
            }
            PrintStream out = System.out;
            String message = "info:" + httpUrl + " download success";
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
            conn.disconnect();
        }
    }


    public static byte[] readBytes(InputStream inputStream) throws IOException {
        byte[] buffer = new byte[1024];
        int len = 0;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // read fills at most 1024 bytes per pass and returns -1 at the end of the stream; only the
        // len bytes actually read are copied.
        while ((len = inputStream.read(buffer)) != -1) {
            bos.write(buffer, 0, len);
        }
        bos.close();
        return bos.toByteArray();
    }

}
