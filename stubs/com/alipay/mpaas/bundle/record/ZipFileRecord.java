// Stands in for mPaaS bundle's com.alipay.mpaas.bundle.record.ZipFileRecord: an archive's entries, comment,
// level and MD5.
package com.alipay.mpaas.bundle.record;

import java.util.List;
import java.util.zip.Deflater;

public class ZipFileRecord {
    public List<ZipEntryRecord> entries;
    public String comment;
    public int level = Deflater.DEFAULT_COMPRESSION;
    public String md5;
}
