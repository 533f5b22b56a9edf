// Stands in for mPaaS bundle's com.alipay.mpaas.bundle.record.ZipEntryRecord: one entry's header values.
package com.alipay.mpaas.bundle.record;

import okio.ByteString;

public class ZipEntryRecord {
    public String name;
    public EntryType type;
    public long time;
    public Integer method;
    public Long crc;
    public Long size;
    public long compressedSize;
    public Integer flag;
    public ByteString extra;
    public String comment;
    public String md5;
}
