/*
 * Performs one share request delivered in a launch bundle. Each onStart reloads the action
 * listener from the external ShareService, reads share_type, biz and share_content from the stored
 * bundle, and calls share with the top activity wrapped in ShareContextWrapper. share dispatches
 * on the integer type to a channel path: a callback activity, an Api helper, the clipboard, a
 * listener from ShareService, or an ACTION_VIEW intent. For most channels a default URL and title
 * are filled in first. After dispatch, the app destroys itself when no top activity remains.
 * saveImageToCache and replaceSavedImagePath record the latest cached image in a private
 * preference and delete the previously recorded file.
 */
package com.alipay.android.shareassist;

import app.metro.tracking.util.LogStrings;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.widget.Toast;

import com.alipay.android.shareassist.api.ContactApi;
import com.alipay.android.shareassist.api.DingDingApi;
import com.alipay.android.shareassist.api.LaiwangApi;
import com.alipay.android.shareassist.api.SmsApi;
import com.alipay.android.shareassist.api.WeixinApi;
import com.alipay.android.shareassist.ui.QQCallbackActivity;
import com.alipay.android.shareassist.ui.WeiboCallbackActivity;
import com.alipay.android.shareassist.ui.WeiboEditActivity;
import com.alipay.android.shareassist.utils.LoggerUtils;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.share.ContactShareListener;
import com.alipay.mobile.common.share.GroupShareListener;
import com.alipay.mobile.common.share.ShareContent;
import com.alipay.mobile.common.share.ShareException;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.service.ShareService;
import com.alipay.mobile.share.R;
import com.sina.weibo.sdk.WbSdk;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.HashMap;

public class ShareAssistApp extends ActivityApplication {

    /**
     * Listener that receives completion and failure callbacks. Branches that report through it do
     * nothing when it is null.
     */
    private ShareService.ShareActionListener shareActionListener;

    /**
     * Holds the last bundle from onCreate, onRestart or onDestroy. onStart reads its request from
     * this bundle, so a start with no stored bundle shares nothing.
     */
    private Bundle bundle;


    @Override
    public void onCreate(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public void onDestroy(Bundle bundle) {
        this.bundle = bundle;
    }

    /**
     * Stores the new request and calls onStart directly, so a restart carrying a new bundle
     * triggers a fresh share.
     */
    @Override
    public void onRestart(Bundle bundle) {
        this.bundle = bundle;
        onStart();
    }

    @Override
    public void onStart() {

        loadShareActionListener();

        if (bundle != null) {
            // Bundle.getInt returns 0 when the key is missing. No case matches 0, so such a
            // request only reaches the destroy check.
            int shareType = bundle.getInt("share_type");
            String biz = bundle.getString("biz");
            ShareContent shareContent = (ShareContent) bundle.getSerializable("share_content");
            // The top activity becomes the base of the wrapper context. If the reference has been
            // cleared, the request is dropped without any callback.
            Activity activity = getMicroApplicationContext().getTopActivity().get();
            if (activity != null) {
                this.share(new ShareContextWrapper(activity), shareType, shareContent, biz);
            }
        }

    }

    @Override
    public void onStop() {

    }

    @Override
    public String getEntryClassName() {
        return null;
    }

    /**
     * The context argument is used by the SMS, WeixinApi, DingDingApi, LaiwangApi and ContactApi
     * paths. The callback-activity paths launch from the current top activity instead and pass
     * type, biz and content as intent extras.
     */
    public void share(Context context, int shareType, ShareContent shareContent, String biz) {

        Activity activity = getMicroApplicationContext().getTopActivity().get();

        if (shareContent != null) {
            shareContent.toString();
            LoggerFactory.getTraceLogger().debug("share", shareContent.toString());
        }
        // Null content returns before the destroy check at the end, so the app is left running.
        if (shareContent == null) {
            return;
        }

        // Every type code is a single bit (2 up to 16384) except 65535. An unlisted value matches
        // no case and falls through to the destroy check.
        switch (shareType) {

            // Types 256 and 512 open the same QQCallbackActivity and differ only in the shareType
            // extra it receives.
            case 256:
                LoggerUtils.logShare(shareType, biz);
                applyDefaults(shareContent);
                if (activity != null) {
                    Intent shareQQ = new Intent(activity, QQCallbackActivity.class);
                    shareQQ.putExtra("shareType", shareType);
                    shareQQ.putExtra("biz", biz);
                    shareQQ.putExtra("ShareContent", shareContent);
                    activity.startActivity(shareQQ);
                }
                break;

            case 512:
                LoggerUtils.logShare(shareType, biz);
                applyDefaults(shareContent);
                if (activity != null) {
                    Intent shareQQZone = new Intent(activity, QQCallbackActivity.class);
                    shareQQZone.putExtra("shareType", shareType);
                    shareQQZone.putExtra("biz", biz);
                    shareQQZone.putExtra("ShareContent", shareContent);
                    activity.startActivity(shareQQZone);
                }
                break;

            // Unlike the other channels, SMS is neither logged here nor given default URL and
            // title.
            case 2:
                (SmsApi.getInstance()).send(context, this, shareContent, this.shareActionListener, biz);
                break;

            case 8:
                LoggerUtils.logShare(shareType, biz);
                // Types 8 and 16 use the same WeixinApi call and differ only in the boolean
                // argument.
                applyDefaults(shareContent);
                (new WeixinApi()).share(context, shareContent, false, this.shareActionListener,
                    shareType);
                break;

            case 16:
                LoggerUtils.logShare(shareType, biz);
                applyDefaults(shareContent);
                (new WeixinApi()).share(context, shareContent, true, this.shareActionListener, shareType);
                break;

            case 4:

                LoggerUtils.logShare(shareType, biz);
                // With the client installed, the share goes through WeiboCallbackActivity with
                // defaults applied. Otherwise WeiboEditActivity is opened in-app, and no defaults
                // are applied.
                if (WbSdk.isWbInstall(getMicroApplicationContext().getApplicationContext())) {
                    applyDefaults(shareContent);
                    if (activity != null) {
                        Intent shareSinaWeibo = new Intent(activity, WeiboCallbackActivity.class);
                        shareSinaWeibo.putExtra("shareType", shareType);
                        shareSinaWeibo.putExtra("biz", biz);
                        shareSinaWeibo.putExtra("ShareContent", shareContent);
                        activity.startActivity(shareSinaWeibo);
                    }
                } else {
                    // Intent extras are limited in size, so raw image bytes are written to a cache
                    // file and then cleared from the content. If a local path is already set, it
                    // is kept and the bytes are simply discarded. If saving fails, the local path
                    // is set to null.
                    byte[] image = shareContent.getImage();
                    if (image != null) {
                        if (TextUtils.isEmpty(shareContent.getLocalImageUrl())) {
                            String path = saveImageToCache(LauncherApplicationAgent.getInstance()
                                .getApplicationContext(), image);
                            shareContent.setLocalImageUrl(path);
                        }
                        shareContent.setImage(null);
                    }
                    Intent intent = new Intent(getMicroApplicationContext().getApplicationContext(), WeiboEditActivity.class);
                    intent.putExtra("share_content", shareContent);
                    getMicroApplicationContext().startActivity(this, intent);
                }
                break;

            // Defaults are not applied here, so the copied text is the content's own URL. The
            // listener hears onComplete with type 32 before the toast appears.
            case 32:
                LoggerUtils.logShare(shareType, biz);
                String link = shareContent.getUrl();
                ClipboardManager clipboard = (ClipboardManager) getMicroApplicationContext().getApplicationContext()
                    .getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Copied Text", link);
                clipboard.setPrimaryClip(clip);
                if (this.shareActionListener != null) {
                    this.shareActionListener.onComplete(shareType);
                }
                Toast.makeText(getMicroApplicationContext().getApplicationContext(), R.string.link_copy_success,
                    Toast.LENGTH_SHORT).show();
                break;

            case 4096:
                LoggerUtils.logShare(shareType, biz);
                applyDefaults(shareContent);
                (new DingDingApi()).share(context, shareContent, this.shareActionListener, shareType);
                break;

            case 64:
                LoggerUtils.logShare(shareType, biz);
                applyDefaults(shareContent);
                (new LaiwangApi()).share(context, shareContent, false, this.shareActionListener,
                    shareType);
                break;

            case 128:
                LoggerUtils.logShare(shareType, biz);
                applyDefaults(shareContent);
                (new LaiwangApi()).share(context, shareContent, true, this.shareActionListener,
                    shareType);
                break;

            // The contact types first try the ContactShareListener from ShareService and tag the
            // content with ShareScene set to the type. Without that listener, ContactApi is called
            // with mode 0 for 1024 and 16384, and with mode 1 for 2048. If ShareService itself is
            // absent, nothing is shared and no listener is called.
            case 1024:
            case 16384:
            case 2048:
                LoggerUtils.logShare(shareType, biz);
                ShareService service = (ShareService)LauncherApplicationAgent.getInstance()
                    .getMicroApplicationContext().getExtServiceByInterface(
                        ShareService.class.getName());
                if (service != null) {
                    ContactShareListener contactThirdShareListener = service
                        .getContactShareListener();
                    if (contactThirdShareListener != null) {
                        HashMap<String, Object> extraInfo = shareContent.getExtraInfo();
                        // An empty map is created when the content has none, so the ShareScene
                        // entry can always be stored.
                        if (extraInfo == null) {
                            extraInfo = new HashMap<String, Object>();
                        }
                        extraInfo.put("ShareScene", shareType);
                        shareContent.setExtraInfo(extraInfo);
                        contactThirdShareListener.shareMessage(shareContent);
                    } else {
                        if (shareType == 1024 || shareType == 16384) {
                            new ContactApi().share(context, shareContent, shareActionListener, shareType,
                                0);
                        } else if (shareType == 2048 || shareType == 16384) {
                            new ContactApi().share(context, shareContent, shareActionListener, shareType,
                                1);
                        }
                    }
                }

                break;

            // Group share only forwards to the GroupShareListener. Any exception is logged and
            // swallowed, and shareActionListener is not notified either way.
            case 8192:
                try {
                    LoggerUtils.logShare(shareType, biz);
                    ShareService extShareService = (ShareService)LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                        .getExtServiceByInterface(ShareService.class.getName());
                    if (extShareService != null) {
                        GroupShareListener gpThirdShareListener = extShareService.getGroupShareListener();
                        if (gpThirdShareListener != null) {
                            gpThirdShareListener.shareMessage(shareContent);
                        }
                    }
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().error("share", e);
                }
                break;

            // Opens the URL in a viewing activity. Success is reported as onComplete(0) rather
            // than with the type. Any exception, such as from Uri.parse on a null URL, is reported
            // as onException with code -1.
            case 65535:
                try {
                    String url = shareContent.getUrl();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    getMicroApplicationContext().startActivity(this, intent);
                    if (this.shareActionListener != null) {
                        this.shareActionListener.onComplete(0);
                    }
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().error("ShareAssistApp", e);
                    if (this.shareActionListener != null) {
                        this.shareActionListener.onException(-1, new ShareException(e));
                    }
                }
                break;

        }

        // Runs after every handled or unmatched type. An app that dispatched while no activity is
        // on top is therefore torn down straight away.
        if (getTopActivity() == null) {
            this.destroy(null);
        }

    }

    /**
     * Called on every onStart, so a listener changed in ShareService between starts is picked up.
     * If the service is missing, the previous listener stays in place. A null listener from the
     * service clears the field.
     */
    private void loadShareActionListener() {
        LauncherApplicationAgent agent = LauncherApplicationAgent.getInstance();
        MicroApplicationContext applicationContext = agent.getMicroApplicationContext();
        ShareService service = (ShareService)applicationContext.getExtServiceByInterface(ShareService.class.getName());
        if (service != null) {
            shareActionListener = service.getShareActionListener();
        }

    }

    /**
     * Serves the share bundle's resources on top of the given context.
     */
    public static class ShareContextWrapper extends ContextThemeWrapper {

        /**
         * Resources of the share bundle, looked up once when the wrapper is built and returned by
         * every getResources call, whatever the base context holds.
         */
        public Resources resources = null;

        public ShareContextWrapper(Context base) {
            // The no-argument ContextThemeWrapper constructor leaves no base context, so the base
            // is attached explicitly here.
            attachBaseContext(base);
            resources = LauncherApplicationAgent.getInstance().getBundleContext()
                .getResourcesByBundle("android-phone-mobilecommon-share");
        }

        @Override
        public Resources getResources() {
            return resources;
        }

    }

    /**
     * Replaces a null or empty URL and a null or empty title in place. The caller's ShareContent
     * object is therefore changed and is passed on with these defaults.
     */
    private static void applyDefaults(ShareContent shareContent) {

        if (shareContent.getUrl() == null || shareContent.getUrl().length() <= 0) {
            shareContent.setUrl("https://share.example/share/index.htm");
        }
        if (shareContent.getTitle() == null || shareContent.getTitle().length() <= 0) {
            shareContent.setTitle("分享一下");
        }
    }

    /**
     * Returns the absolute path of a new .jpg file holding the bytes. It returns null for null or
     * empty input, and for any exception while writing.
     */
    private static String saveImageToCache(Context context, byte[] bytes) {
        String path = null;
        if (bytes == null || bytes.length == 0) {
            LoggerFactory.getTraceLogger().debug("share", "bytes == null || bytes.length == 0");
        } else {
            try {
                File tempFile;
                // Uses the external cache directory when storage is mounted and the internal cache
                // directory otherwise.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    tempFile = context.getExternalCacheDir();
                } else {
                    tempFile = context.getCacheDir();
                }

                if (!tempFile.exists()) {
                    tempFile.mkdirs();
                }
                // The file name is the current time in milliseconds. Two saves in the same
                // millisecond reuse one name: createNewFile then returns false, and the stream
                // overwrites the existing file.
                tempFile = new File(tempFile, System.currentTimeMillis() + ".jpg");
                tempFile.createNewFile();
                OutputStream outputStream = new FileOutputStream(tempFile);
                try {
                    outputStream.write(bytes);
                } finally {
                    outputStream.close();
                }

                path = tempFile.getAbsolutePath();

                // The path is recorded only after the bytes are written and the stream is closed.
                // A failed write therefore leaves the previously recorded file in place.
                replaceSavedImagePath(context, path);

            } catch (Exception e) {
                LoggerFactory.getTraceLogger().debug("share", e.toString());
                return null;
            }
        }
        return path;
    }

    /**
     * Deletes the file recorded under key "path" in the private share_temp_file preferences, if it
     * exists, and then records newPath.
     */
    private static void replaceSavedImagePath(Context context, String newPath) {
        SharedPreferences sp = context.getSharedPreferences("share_temp_file",
            Context.MODE_PRIVATE);
        String oldPath = sp.getString("path", null);
        if (oldPath != null) {
            File f = new File(oldPath);
            if (f.exists()) {
                f.delete();
            }
        }
        LogStrings.savePreferenceString(sp, "path", newPath);
    }


}
