/*
 * Packs a directory into a zip and unpacks a zip into a directory, keeping per-entry metadata in a
 * ZipFileRecord. unzip wipes and recreates the target directory, then extractEntries writes each
 * entry and records its name, time, CRC, sizes, method, flag, extra and comment. zip deletes any
 * existing target, then writeZip either deflates every listed file with default settings or, given
 * such a record, replays its entries in order with the recorded metadata. The only instance state
 * is sevenZipSupport, which affects how extractEntries types non-zip entries.
 */
package com.alipay.mpaas.bundle.zip;

import android.os.RemoteException;

import com.alipay.mobile.quinox.log.Log;
import com.alipay.mobile.quinox.security.Md5Verifier;
import com.alipay.mobile.quinox.utils.FileUtil;
import com.alipay.mobile.quinox.utils.ReflectUtil;
import com.alipay.mobile.quinox.utils.StreamUtil;
import com.alipay.mpaas.bundle.util.FileChecksums;
import com.alipay.mpaas.bundle.record.EntryType;
import com.alipay.mpaas.bundle.record.ZipEntryRecord;
import com.alipay.mpaas.bundle.record.ZipFileRecord;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.zip.Deflater;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import okio.ByteString;

public class ZipHandler implements ArchiveHandler {
    private static final String TAG = "ZipHandler";
    /**
     * Read only in extractEntries; when non-null and isSupported() returns true, every extracted
     * entry that does not open as a zip is tagged SEVEN_Z instead of FILE.
     */
    private SevenZipSupport sevenZipSupport;

    /***
     * 验证 .. / \ % 等是否包含在zip entry name内。
     * @return
     *  true - 安全
     *  false - 不安全
     */
    private static boolean isSafeEntryName(String zipEntryName) {
        // Any one of these four substrings rejects the name; since "/" is rejected, only names
        // without a path component pass, e.g. "lib.so" passes while "a/lib.so" and "..x" fail.
        if (zipEntryName.contains("..")) {
            return false;
        }
        if (zipEntryName.contains("/")) {
            return false;
        }
        if (zipEntryName.contains("\\")) { // Windows
            return false;
        }
        if (zipEntryName.contains("%")) { // url encoding
            return false;
        }
        return true;
    }

    @Override
    public final boolean isZipFile(File file) {
        // Treats the file as a zip exactly when ZipFile can open it; any exception, including a
        // missing file or an unreadable central directory, yields false.
        boolean isZip;
        try {
            new ZipFile(file);
            isZip = true;
        } catch (Exception e) {
            isZip = false;
        }
        return isZip;
    }

    @Override
    public final void zip(File zipDirFile, ZipFileRecord zipFileRecord, File targetZipFile) throws IOException {
        Log.i(TAG, "zip : " + zipDirFile + " => " + targetZipFile);
        // An existing target must be deleted; if deletion fails, the method throws before writeZip
        // opens any output.
        if (targetZipFile.exists()) {
            if (!FileUtil.deleteSingleFileImmediately(targetZipFile)) {
                throw new IOException("Failed to delete file: " + targetZipFile);
            }
        }
        writeZip(zipDirFile, zipFileRecord, targetZipFile);
    }

    @Override
    public ZipFileRecord unzip(File targetZipFile, File dirFile) throws RemoteException, IOException {
        Log.d(TAG, "unzip : " + targetZipFile + " => " + dirFile);
        // Extraction always goes into a freshly created directory: previous content is deleted and
        // mkdirs must succeed, so a leftover or unwritable path ends in IOException before the
        // archive is read.
        if (dirFile.exists()) {
            if (!FileUtil.deleteFile(dirFile)) {
                throw new IOException("Failed to delete dir: " + dirFile);
            }
        }
        if (!dirFile.mkdirs()) {
            throw new IOException("Failed to mkdir: " + dirFile);
        }
        return extractEntries(targetZipFile, dirFile);
    }

    /**
     * @param srcDir      源目录
     * @param zipFileInfo 默认null，表示使用默认策略打包；否则根据模型信息详细打包
     * @param dstZipFile  输出的指定zip包文件
     */
    private static void writeZip(File srcDir, /* Nullable */ ZipFileRecord zipFileInfo, /* OutPut */ File dstZipFile) throws IOException {

        // With no record, or a record without entries, each file listed in srcDir is deflated at
        // best compression; otherwise the record's entries are written in their listed order with
        // the recorded level, method, times, checksums, flags and comments that extractEntries
        // collected.
        final ZipOutputStream zipOutputStream = new ZipOutputStream(new FileOutputStream(dstZipFile));
        if (zipFileInfo == null || zipFileInfo.entries == null || zipFileInfo.entries.isEmpty()) {
            // 默认zip实现
            zipOutputStream.setLevel(Deflater.BEST_COMPRESSION);

            File[] files = FileUtil.listFiles(srcDir);
            final String prefixPath = srcDir.getAbsolutePath() + File.separator;

            int len = files.length;
            for (int i = 0; i < len; i++) {
                File file = files[i];

                Log.d(TAG, "PutNextEntry: " + file);
                // The entry name is the file's absolute path with the srcDir prefix removed, e.g.
                // srcDir /d/x and file /d/x/a.so give "a.so".
                ZipEntry ze = new ZipEntry(file.getAbsolutePath().replace(prefixPath, ""));
                ze.setSize(file.length());
                ze.setMethod(ZipEntry.DEFLATED);
                // Default entries get the current time, not the file's modification time.
                ze.setTime(System.currentTimeMillis());
                zipOutputStream.putNextEntry(ze);

                // The zip stream must stay open for closeEntry and later entries, so only the
                // file's input stream is closed after copying.
                InputStream zipFileInputStream = new FileInputStream(file);
                StreamUtil.copyStreamWithoutClosing(zipFileInputStream, zipOutputStream);
                StreamUtil.closeSafely(zipFileInputStream);

                zipOutputStream.closeEntry();
                zipOutputStream.flush();
            }
        } else {
            // 按照记录信息详细打包(存储方式，注释等)
            zipOutputStream.setLevel(zipFileInfo.level);
            if (zipFileInfo.comment != null) {
                zipOutputStream.setComment(zipFileInfo.comment);
            }
            for (ZipEntryRecord zipEntryInfo : zipFileInfo.entries) {
                // Each recorded name is resolved against srcDir, so the record's names must match
                // the files found there.
                File entryFile = new File(srcDir, zipEntryInfo.name);
                Log.d(TAG, "PutNextEntry: " + entryFile);

                ZipEntry ze = new ZipEntry(zipEntryInfo.name);
                ze.setTime(zipEntryInfo.time);
                // A missing method defaults to DEFLATED and is written back into the caller's
                // record, as are a missing crc and size below.
                if (zipEntryInfo.method == null) {
                    zipEntryInfo.method = ZipEntry.DEFLATED;
                }
                ze.setMethod(zipEntryInfo.method);

                // SEVEN_Z entries take their size, and for STORED also CRC and compressed size,
                // from the file currently on disk rather than from the record; a STORED entry
                // needs CRC and sizes set before putNextEntry.
                if (EntryType.SEVEN_Z == zipEntryInfo.type) {
                    ze.setSize(entryFile.length());
                    if (zipEntryInfo.method == ZipEntry.STORED) {
                        ze.setCrc(FileChecksums.crc32(entryFile));
                        ze.setCompressedSize(entryFile.length());
                    }
                } else {
                    // Other entries reuse the recorded CRC and size, computing them from the file
                    // only when they are absent.
                    if (zipEntryInfo.crc == null) {
                        zipEntryInfo.crc = FileChecksums.crc32(entryFile);
                    }
                    ze.setCrc(zipEntryInfo.crc);

                    if (zipEntryInfo.size == null) {
                        zipEntryInfo.size = entryFile.length();
                    }
                    ze.setSize(zipEntryInfo.size);

                    // For STORED data ZipOutputStream checks that the compressed size equals the
                    // size, so the recorded compressed size must agree with the recorded size;
                    // DEFLATED entries get theirs from the stream.
                    if (zipEntryInfo.method == ZipEntry.STORED) {
                        ze.setCompressedSize(zipEntryInfo.compressedSize);
                    }
                }

                // The general-purpose flag bits go into ZipEntry's non-public field by reflection;
                // where that field is absent, the flag is skipped without error.
                if (zipEntryInfo.flag != null) {
                    try {
                        ReflectUtil.setFieldValue(ZipEntry.class, ze, "flag", zipEntryInfo.flag);
                    } catch (Throwable e) {
                        // Maybe there is no field called "flag" for some phones!
                    }
                }
                if (zipEntryInfo.extra != null) {
                    ze.setExtra(zipEntryInfo.extra.toByteArray());
                }
                if (zipEntryInfo.comment != null) {
                    ze.setComment(zipEntryInfo.comment);
                }
                zipOutputStream.putNextEntry(ze);

                // Entries whose name has no regular file behind it, such as directories, are
                // written with no data.
                if (entryFile.isFile()) {
                    InputStream zipFileInputStream = new FileInputStream(entryFile);
                    StreamUtil.copyStreamWithoutClosing(zipFileInputStream, zipOutputStream);
                    StreamUtil.closeSafely(zipFileInputStream);
                }
                zipOutputStream.closeEntry();
                zipOutputStream.flush();
            }
        }

        // Closing writes the central directory and the archive comment; before this the output is
        // not a complete archive.
        zipOutputStream.close();
    }

    private ZipFileRecord extractEntries(File targetZipFile, File dirFile) throws IOException {
        // The returned record holds the archive comment, the MD5 of the whole archive file, and
        // one ZipEntryRecord per entry in enumeration order, which writeZip later replays.
        ZipFileRecord zipFileInfo = new ZipFileRecord();

        ZipFile zipFile = new ZipFile(targetZipFile);

        zipFileInfo.entries = new ArrayList<>();
        // getComment may be missing on some runtimes; the error is logged and the comment stays
        // null.
        try {
            zipFileInfo.comment = zipFile.getComment();
        } catch (Throwable e) {
            Log.w(TAG, "java.lang.NoSuchMethodError: java.util.zip.ZipFile.getComment().");
        }

        zipFileInfo.md5 = Md5Verifier.genFileMd5sum(targetZipFile);

        Enumeration<? extends ZipEntry> entries = zipFile.entries();
        while (entries.hasMoreElements()) {
            ZipEntry ze = entries.nextElement();
            String zipEntryName = ze.getName();
            // An unsafe name aborts the whole extraction with IOException.
            if (!isSafeEntryName(zipEntryName)) { // 目录校验
                throw new IOException("pathSecurityCheck fail: " + zipEntryName);
            }

            ZipEntryRecord zipEntryInfo = new ZipEntryRecord();

            if (ze.isDirectory()) {
                zipEntryInfo.type = EntryType.DIRECTORY;
                File dir = new File(dirFile, zipEntryName);
                Log.d(TAG, "ExtractEntry: " + dir);
                if (!dir.exists()) {
                    if (!dir.mkdirs()) {
                        throw new IOException("Failed to mkdir: " + dir);
                    }
                }
            } else {
                File targetFile = new File(dirFile, zipEntryName);
                File parentDir = targetFile.getParentFile();
                // Parent directories are created as needed before the entry's file is written.
                if (!parentDir.exists()) {
                    if (!parentDir.mkdirs()) {
                        throw new IOException("Failed to mkdir: " + parentDir);
                    }
                }

                StreamUtil.streamToStream(zipFile.getInputStream(ze), new FileOutputStream(targetFile));
                Log.d(TAG, "ExtractEntry: " + targetFile);

                // The MD5 is taken from the extracted file, not from the compressed bytes.
                zipEntryInfo.md5 = Md5Verifier.genFileMd5sum(targetFile);
                // Type order: a file that opens as a zip is ZIP; otherwise SEVEN_Z when 7z support
                // is enabled, whatever its content; otherwise FILE.
                if (isZipFile(targetFile)) {
                    zipEntryInfo.type = EntryType.ZIP;
                } else if (sevenZipSupport != null && sevenZipSupport.isSupported()) { // 是否需要支持7z解压
                    zipEntryInfo.type = EntryType.SEVEN_Z;
                } else {
                    zipEntryInfo.type = EntryType.FILE;
                }
            }

            zipEntryInfo.name = zipEntryName;
            zipEntryInfo.time = ze.getTime();
            // ZipEntry returns -1 for a CRC or size the archive does not state, and that -1 is
            // stored as is.
            zipEntryInfo.crc = ze.getCrc();
            zipEntryInfo.size = ze.getSize();
            zipEntryInfo.compressedSize = ze.getCompressedSize();
            zipEntryInfo.method = ze.getMethod();
            try {
                // Mirrors the reflective flag write in writeZip; a missing field leaves flag null.
                zipEntryInfo.flag = (Integer) ReflectUtil.getFieldValue(java.util.zip.ZipEntry.class, ze,
                    "flag");
            } catch (Throwable e) {
                // Maybe there is no field called "flag" for some phones!
            }
            byte[] extra = ze.getExtra();
            if (extra != null) {
                zipEntryInfo.extra = ByteString.of(extra);
            }
            zipEntryInfo.comment = ze.getComment();
            zipFileInfo.entries.add(zipEntryInfo);
        }
        return zipFileInfo;
    }
}
