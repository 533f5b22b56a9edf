// Stands in for mPaaS bundle's com.alipay.mpaas.bundle.zip.ArchiveHandler: packs and unpacks bundle archives.
package com.alipay.mpaas.bundle.zip;

import android.os.RemoteException;

import com.alipay.mpaas.bundle.record.ZipFileRecord;

import java.io.File;
import java.io.IOException;

public interface ArchiveHandler {
    boolean isZipFile(File file);

    void zip(File dir, ZipFileRecord record, File target) throws IOException;

    ZipFileRecord unzip(File zipFile, File dir) throws RemoteException, IOException;
}
