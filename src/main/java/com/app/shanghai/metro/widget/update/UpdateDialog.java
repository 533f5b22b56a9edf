/*
 * Shows an upgrade prompt driven by a ClientUpgradeRes and, when the user confirms, downloads the
 * new APK through DownloadManager. onCreate inflates the layout, binds the views and then calls
 * init, which sizes the dialog and wires the buttons according to resultStatus. Confirming calls
 * download, which enqueues the request and registers a DownloadBroadcast on the stored context to
 * open the installer when the download completes. The owner calls unregisterReceiver later to drop
 * that receiver.
 */
package com.app.shanghai.metro.widget.update;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.mobileappcommon.biz.rpc.client.upgrade.model.ClientUpgradeRes;
import com.app.shanghai.library.utils.ResUtils;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.utils.LogUtil;
import com.app.shanghai.metro.utils.ScreenUtils;

import java.io.File;

public class UpdateDialog extends Dialog {
    public static final String TAG = "UpdateDialog";
    @BindView(R.id.tvSure)
    public TextView mTvSure;
    @BindView(R.id.tvCancel)
    public TextView mTvCancel;
    @BindView(R.id.dialogLayout)
    public LinearLayout mDialogLayout;
    @BindView(R.id.spaceLine)
    public View mSpaceLine;
    @BindView(R.id.tvMsg)
    public TextView tv_content;

    private Context mContext;
    private ClientUpgradeRes clientUpgradeRes;
    /**
     * Set by download and null until it runs; unregisterReceiver reads it.
     */
    public DownloadBroadcast mDownloadBroadcast;

    public UpdateDialog(Context context, ClientUpgradeRes clientUpgradeRes) {
        super(context, R.style.ActionSheetDialogStyle);
        this.mContext = context;
        this.clientUpgradeRes = clientUpgradeRes;
    }

    /**
     * 下載 APK
     */
    public void download(String url) {
        // The APK is named after the app_name string resource, so a name of Metro gives Metro.apk,
        // used as both the notification title and the file name.
        String fileName = mContext.getString(ResUtils.getResId(mContext, "string", "app_name")) + ".apk";
        DownloadManager manager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(fileName);
        request.setMimeType("application/vnd.android.package-archive");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        // 設定檔案下載位置
        request.setDestinationInExternalFilesDir(mContext, Environment.DIRECTORY_DOWNLOADS, fileName);
        // Same path that DownloadManager writes to, rebuilt here so the receiver knows which file
        // to match and open.
        File file = new File(mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), fileName);
        // Removed before enqueue so an earlier APK at this path is not what the installer later
        // opens.
        if (file.exists()) {
            // 如果檔案已存在就先刪除再重新下載
            file.delete();
        }
        long downloadId = manager.enqueue(request);
        LogUtil.d(TAG, "downloadId:" + downloadId);

        // 註冊廣播監聽下載狀態
        IntentFilter intentFilter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // These extra actions also reach the receiver, but it acts only on
        // ACTION_DOWNLOAD_COMPLETE.
        intentFilter.addAction(DownloadManager.ACTION_NOTIFICATION_CLICKED);
        intentFilter.addAction(DownloadManager.ACTION_VIEW_DOWNLOADS);
        mDownloadBroadcast = new DownloadBroadcast(file, mContext);
        // Registered on mContext rather than the dialog, so it keeps listening after the dialog is
        // dismissed.
        mContext.registerReceiver(mDownloadBroadcast, intentFilter);
    }

    public void init() {
        Window window = this.getWindow();
        // Width is 85% of the screen, e.g. 1080 px gives 918 px; mDialogLayout must already be
        // bound, which onCreate ensures by binding before init.
        mDialogLayout.setLayoutParams(new FrameLayout.LayoutParams((int) (ScreenUtils.getScreenWidth(getContext()) * 0.85), WindowManager.LayoutParams.WRAP_CONTENT));
        window.setGravity(Gravity.CENTER);
        // Only statuses 202, 203, 204 and 206 fill in the message and click listeners; a null
        // response or any other status leaves the dialog with its layout defaults and no listeners
        // set here.
        if (clientUpgradeRes != null &&
                (clientUpgradeRes.resultStatus == 202 ||
                        clientUpgradeRes.resultStatus == 204 ||
                        (clientUpgradeRes.resultStatus == 203) ||
                        (clientUpgradeRes.resultStatus == 206))) {

            tv_content.setText(clientUpgradeRes.guideMemo);
            mTvSure.setOnClickListener(view -> {
                download(clientUpgradeRes.downloadURL);
                dismiss();
            });

            mTvCancel.setOnClickListener(view -> {
                dismiss();
            });

            // 203 and 206 force the upgrade: with cancel hidden and back presses and outside
            // touches ignored, the only way out is confirming.
            if (clientUpgradeRes.resultStatus == 203 || clientUpgradeRes.resultStatus == 206) {
                mTvCancel.setVisibility(View.GONE);
                mSpaceLine.setVisibility(View.GONE);
                setCancelable(false);
                setCanceledOnTouchOutside(false);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sys_update);
        // Binding must come before init, which dereferences the bound views.
        ButterKnife.bind(this);
        init();
    }

    /**
     * Does nothing if download never ran; the owner calls it to release the receiver registered on
     * mContext.
     */
    public void unregisterReceiver() {
        if (mDownloadBroadcast != null) {
            mContext.unregisterReceiver(mDownloadBroadcast);
        }
    }
}
