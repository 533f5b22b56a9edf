/*
 * Opens the system installer for a downloaded APK once DownloadManager reports that the matching
 * download has finished. The receiver is built with the expected target file and a context. On
 * each broadcast it checks the action and queries DownloadManager to confirm that the finished
 * download succeeded and was saved under the same file name. It then builds a view intent for that
 * file and starts it from the stored context.
 */
package com.app.shanghai.metro.widget.update;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.app.shanghai.metro.utils.LogUtil;

import java.io.File;

public class DownloadBroadcast extends BroadcastReceiver {
    /**
     * Expected location of the APK; its name is what isOwnDownload compares against, and its path
     * is what the install intent points at.
     */
    private final File mFile;
    private Context mContext;

    public DownloadBroadcast(File file , Context mContext ) {
        mFile = file;
        this.mContext = mContext ;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        LogUtil.d("action:" + action);
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action) && isOwnDownload(context, intent)) {
            Intent jump = new Intent(Intent.ACTION_VIEW);
            // Lets the installer activity start even when mContext is not an Activity.
            jump.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // 版本號在 7.0 以上
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                try {
                    jump.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    String authority = "com.app.shanghai.metro.provider".replace("launcher.", "");
                    // getUriForFile needs the authority of a FileProvider declared for this app
                    // whose paths cover mFile; if it throws, the catch below leaves the intent
                    // without data.
                    Uri contentUri = FileProvider.getUriForFile(context, authority, mFile);
                    jump.setDataAndType(contentUri, "application/vnd.android.package-archive");
                } catch (Exception e) {
                    e.toString();
                }
            } else {
                jump.setDataAndType(Uri.fromFile(mFile), "application/vnd.android.package-archive");
            }
            LogUtil.d("mFile:" + mFile);

            try {
                mContext.startActivity(jump);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private boolean isOwnDownload(Context context, Intent intent) {
        // -1 marks a broadcast without a download id, which is rejected below along with a missing
        // DownloadManager.
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (id == -1L || dm == null) return false;
        Cursor c = dm.query(new DownloadManager.Query().setFilterById(id));
        if (c == null) return false;
        try {
            if (!c.moveToFirst()) return false;
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            String local = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
            // Example: a local URI ending in /Download/App.apk gives the segment App.apk, which
            // must equal mFile's name; an unsuccessful download or one saved under another name
            // returns false.
            return status == DownloadManager.STATUS_SUCCESSFUL && local != null
                    && mFile.getName().equals(Uri.parse(local).getLastPathSegment());
        } finally {
            // Closing in finally releases the cursor on every return path, including the early
            // false.
            c.close();
        }
    }
}
