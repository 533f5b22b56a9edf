/*
 * Shares a URL card or a local image to QQ through the Tencent SDK and reports the result through
 * CallBackUtils and an mPaaS behaviour log. share() checks that the QQ package is installed,
 * builds a Tencent instance and a QQShare from the stored context, and fills a Bundle according to
 * the content type. It then hands the Bundle to doShareToQQ, which finds an Activity and starts
 * the SDK share. Image bytes are first written to a cache file whose path is remembered in
 * preferences, so the previous temp file is deleted on the next save. Each failure path and each
 * listener callback ends by releasing qqShare, so every share() call builds a new one.
 */
package com.alipay.android.shareassist.api;

import app.metro.tracking.util.LogStrings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;

import com.alipay.android.shareassist.utils.CallBackUtils;
import com.alipay.mobile.common.logging.api.BizType;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.impl.ShareConstant;
import com.tencent.connect.share.QQShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QQShareApi {
    private QQShare qqShare;
    private Context context;

    /**
     * Static, so each share() call replaces the instance seen by every QQShareApi object; it is
     * built with the file provider authority taken from the share content.
     */
    public static Tencent tencent = null;
    private final int urlReqType = QQShare.SHARE_TO_QQ_TYPE_DEFAULT;
    /**
     * Request type sent for image shares, in place of the default type used for URL shares.
     */
    private final int imageReqType = QQShare.SHARE_TO_QQ_TYPE_DEFAULT + 4;
    public static String APP_ID = "YOUR_QQ_APP_ID";
    private final int cflag = 0;

    /**
     * Returns without any callback when shareContent is null, and reports 40501 when QQ is
     * missing. Any Throwable while building parameters or dispatching is logged, qqShare is
     * released and 1003 is reported.
     */
    public final void share(Context context, ShareContent shareContent) {
        if (shareContent == null) {
            LoggerFactory.getTraceLogger().debug("share", "context == null || shareContent == null");
            return;
        }
        if (!isQQInstalled(context)) {
            CallBackUtils.notifyException(512, 40501);
            return;
        }
        try {
            String fileProvider = shareContent.getFileProviderAuthority();
            // The context must be stored before doShareToQQ runs, because that method reads this
            // field to find the base Activity.
            this.context = context;
            tencent = Tencent.createInstance(APP_ID, context, fileProvider);
            qqShare = new QQShare(this.context, tencent.getQQToken());
            Bundle params = new Bundle();

            params.putString(QQShare.SHARE_TO_QQ_APP_NAME, ShareConstant.appName);
            // A null content type returns after the SDK objects are created, without notifying
            // CallBackUtils.
            if (shareContent.getContentType() == null) {
                LoggerFactory.getTraceLogger().debug("share", "ContentType == null");
                return;
            }
            // Content types other than "url" and "image" fall through with only the app name and
            // the ext flag set, and are still dispatched.
            if (shareContent.getContentType().equals("url")) {
                params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, urlReqType);
                params.putString(QQShare.SHARE_TO_QQ_TITLE, shareContent.getTitle());
                params.putString(QQShare.SHARE_TO_QQ_SUMMARY, shareContent.getContent());
                params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, shareContent.getUrl());
                params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, shareContent.getImgUrl());
                
                LoggerFactory.getTraceLogger().debug("share", "share url");
            } else if (shareContent.getContentType().equals("image")) {
                params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, imageReqType);
                // A null from saveImageToCache, caused by empty bytes or a write failure, is
                // stored as the local image path.
                params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, saveImageToCache(this.context, shareContent.getImage()));
                
                LoggerFactory.getTraceLogger().debug("share", "share image");
            }
            params.putInt(QQShare.SHARE_TO_QQ_EXT_INT, cflag);
            doShareToQQ(params, shareContent.getContentType());
        } catch (Throwable ee) {
            LoggerFactory.getTraceLogger().debug("share", ee.toString());
            releaseQQShare();
            CallBackUtils.notifyException(512, 1003);
        }

    }

    private void releaseQQShare() {
        if (qqShare != null) {
            qqShare.releaseResource();
            qqShare = null;
        }
    }

    /**
     * Looks for the Activity in two places: first the base context of the stored ContextWrapper,
     * then the launcher's top Activity. If neither is found, it reports 1003 and releases qqShare.
     */
    private void doShareToQQ(final Bundle params, final String contentType) {
        Activity topContent = null;

        if (context != null && context instanceof ContextWrapper) {
            Context baseContext = ((ContextWrapper) context).getBaseContext();
            if (baseContext instanceof Activity) {
                topContent = (Activity) baseContext;
            }
        }

        if (topContent == null) {
            topContent = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getTopActivity().get();
        }

        if (topContent == null) {
            LoggerFactory.getTraceLogger().debug("share", "topContent == null");
            releaseQQShare();
            CallBackUtils.notifyException(512, 1003);
            return;
        }

        // The behaviour record is shared by the callbacks below. params1 is attached by reference,
        // so errorCode and errorMsg put into it later are included when the record is logged.
        final Behavor behavor = new Behavor();
        behavor.setParam1("qq");
        behavor.setParam2(contentType);
        behavor.setBehaviourPro(BizType.SHARE.getDesc());
        final Map<String, String> params1 = new HashMap<String, String>();
        behavor.setExtParam(params1);

        try {
            // Each callback logs the behaviour and notifies CallBackUtils: 1001 on cancel, 1003 on
            // error, complete on success. It then releases qqShare through releaseApi, so the
            // field is null until the next share() builds another.
            qqShare.shareToQQ(topContent, params, new IUiListener() {
                @Override
                public void onCancel() {
                    behavor.setSeedID("Share_Failure");
                    params1.put("errorCode", "1001");
                    params1.put("errorMsg", "用户取消分享");
                    LoggerFactory.getMpaasLogger().behavior(behavor, BizType.SHARE, null);
                    CallBackUtils.notifyException(512, 1001);
                    releaseApi(QQShareApi.this);
                }

                @Override
                public void onComplete(Object arg0) {
                    behavor.setSeedID("Share_Success");
                    LoggerFactory.getMpaasLogger().behavior(behavor, BizType.SHARE, null);
                    CallBackUtils.notifyComplete(512);
                    releaseApi(QQShareApi.this);
                }

                @Override
                public void onError(UiError arg0) {
                    behavor.setSeedID("Share_Failure");
                    params1.put("errorCode", "1003");
                    params1.put("errorMsg", "未知错误");
                    LoggerFactory.getMpaasLogger().behavior(behavor, BizType.SHARE, null);
                    CallBackUtils.notifyException(512, 1003);
                    releaseApi(QQShareApi.this);
                }

            });
        } catch (Throwable ex) {
            // A throw from shareToQQ is logged, reported as 1003, and qqShare is released.
            behavor.setSeedID("Share_Failure");
            params1.put("errorCode", "1003");
            params1.put("errorMsg", "未知错误");
            LoggerFactory.getMpaasLogger().behavior(behavor, BizType.SHARE, null);
            LoggerFactory.getTraceLogger().debug("share", ex.toString());
            CallBackUtils.notifyException(512, 1003);
            releaseQQShare();
        }
    }


    /**
     * 把比特数据保存到缓存文件
     */
    private static String saveImageToCache(Context context, byte[] bytes) {
        // Null or empty bytes return null without touching the file system.
        if (bytes == null || bytes.length == 0) {
            LoggerFactory.getTraceLogger().debug("share", "bytes == null || bytes.length == 0");
            return null;
        }

        try {
            File file;
            // The external cache is used only when external storage is mounted; otherwise the
            // app's internal cache is used.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                file = context.getExternalCacheDir();
            } else {
                file = context.getCacheDir();
            }
            if (!file.exists()) {
                file.mkdirs();
            }
            // The name is the current time in milliseconds, so 12345 gives "12345.jpg". If two
            // saves happen in the same millisecond, createNewFile leaves the existing file and the
            // stream overwrites it.
            File cacheFile = new File(file, System.currentTimeMillis() + ".jpg");
            cacheFile.createNewFile();
            OutputStream outStream = new FileOutputStream(cacheFile);
            try {
                outStream.write(bytes);
            } finally {
                outStream.close();
            }
            String path = cacheFile.getAbsolutePath();
            // Recording the path deletes the previously recorded temp file, so at most one image
            // from this method stays referenced in preferences.
            replaceTempFilePath(context, path);
            return path;
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().debug("share", e.toString());
        }

        return null;
    }
    
    /**
     * Keeps a single temp file. It reads the last path stored under key "path" in
     * "share_temp_file", deletes that file if it still exists, and then stores the new path
     * through LogStrings.
     */
    private static void replaceTempFilePath(Context context, String path) {
        SharedPreferences prefs = context.getSharedPreferences("share_temp_file", Context.MODE_PRIVATE);
        String tempPath = prefs.getString("path", null);
        if (tempPath != null) {
            File file = new File(tempPath);
            if (file.exists()) {
                file.delete();
            }
        }
        LogStrings.savePreferenceString(prefs, "path", path);
    }
    
    /**
     * Static entry point that the anonymous listener uses to release the QQShare of the outer
     * instance.
     */
    public static void releaseApi(QQShareApi qqapi) {
        qqapi.releaseQQShare();
    }

    /**
     * Scans every installed package for the QQ package name; a null list counts as not installed.
     */
    private static boolean isQQInstalled(Context context) {
        PackageManager pkgMgr = context.getPackageManager();
        List<PackageInfo> packages = pkgMgr.getInstalledPackages(0);
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                if (packages.get(i).packageName.equals("com.tencent.mobileqq"))
                    return true;
            }
        }
        return false;
    }
}
