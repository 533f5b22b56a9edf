/*
 * Builds its screen in code, a grey title bar holding a cancel label above a WebView, and turns an
 * authorization request into an activity result. initIntent reads requestCode: 1 builds an auth
 * page URL from appId and scope, 2 needs no page, and any other value finishes. onCreateAfterSuper
 * relies on mRequestCode, mUrl and mWebView already being set by the other hooks. It then either
 * loads the page or, for code 2, returns a fixed "not installed" answer at once. Every answer
 * travels as a serializable HashMap under up_answerContent, filled from a recognized redirect URL,
 * by the cancel label, or by the code 2 branch.
 */
package com.veldevia;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.BaseActivity;
import com.taldelia.util.TaldeLiaUtils;

import app.metro.tracking.util.LogStrings;

import java.util.HashMap;

/**
 * Fallback authorization screen used when the wallet app is not installed.
 */
public class UPAuthActivity extends BaseActivity {

    private RelativeLayout mTitle;
    private TextView mCancel;
    private WebView mWebView;
    private LinearLayout mRootView;

    /**
     * Only built for request code 1; stays null otherwise.
     */
    private String mUrl;
    private String mAppId;
    private String mScope;
    private Intent mResultIntent;
    /**
     * Defaults to 0 when the extra is absent, which falls into the finishing default branch.
     */
    private int mRequestCode;
    /**
     * Becomes the up_answerContent extra. It is set either by parsing a redirect URL or by the
     * cancel label.
     */
    private HashMap<String, String> mResultMap;

    @Override
    public void setContentView() {
        super.setContentView();

        mRootView = new LinearLayout(this);
        mRootView.setBackgroundColor(Color.parseColor("#ffffffff"));
        mRootView.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        setContentView(mRootView, rootParams);
    }

    @Override
    public void findViews() {
        super.findViews();

        mTitle = new RelativeLayout(this);
        mTitle.setBackgroundColor(Color.parseColor("#bfbfbfbf"));
        // Title bar is 40 dp tall, converted to pixels for this screen.
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                TaldeLiaUtils.dipToPx(this, 40));
        mCancel = new TextView(this);
        mCancel.setTextColor(Color.BLACK);
        mCancel.setText("取消");
        RelativeLayout.LayoutParams cancelParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The cancel label sits 10 dp in from the left and top of the title bar.
        cancelParams.setMargins(TaldeLiaUtils.dipToPx(this, 10),
                TaldeLiaUtils.dipToPx(this, 10), 0, 0);
        mTitle.addView(mCancel, cancelParams);
        mRootView.addView(mTitle, titleParams);
        
        mWebView = new WebView(this);
        mWebView.setBackgroundColor(Color.parseColor("#bfbfbfbf"));
        LinearLayout.LayoutParams webParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Added after the title bar, so in the vertical root it fills the space below it.
        mRootView.addView(mWebView, webParams);
    }

    /**
     * Both scope and appId must be non-empty. The URL is the fixed page with
     * appId=<appId>&scope=<scope> appended, so appId A and scope S give
     * ...outLogin.html?appId=A&scope=S.
     */
    private void initMetroIntent(Intent data) {
        Bundle bundle = data.getExtras();
        if (bundle == null) {
            this.finish();
        }

        mScope = bundle.getString("scope");
        mAppId = bundle.getString("appId");
        if (TextUtils.isEmpty(mScope) || TextUtils.isEmpty(mAppId)) {
            this.finish();
        } else {
            final StringBuilder mBuilder = LogStrings.newBuilderFromString("https://open.pay.example/s/open/auth/outApp/html/outLogin.html?appId=");
            LogStrings.appendFourStrings(mBuilder, mAppId, "&", "scope", "=");
            mUrl = mBuilder.append(mScope).toString();
        }
    }

    @Override
    public void initIntent(Intent data) {
        super.initIntent(data);

        if (data == null) {
            this.finish();
        }

        mRequestCode = data.getIntExtra("requestCode", 0);
        switch (mRequestCode) {
            case 1:
                initMetroIntent(data);
                break;
            case 2:
                break;
            default:
                this.finish();
                break;
        }

    }

    /**
     * Must run after mResultMap is assigned, because the bundle holds whatever map is current at
     * this moment.
     */
    private void initResultIntent() {
        mResultIntent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("up_answerContent", mResultMap);
        mResultIntent.putExtras(bundle);
    }

    /**
     * RESULT_OK whenever a result intent was built, so a cancel also returns OK, carrying
     * status_code 01. RESULT_CANCELED only appears if no intent exists.
     */
    private void setAnswerResult() {
        if (null != mResultIntent) {
            setResult(RESULT_OK, mResultIntent);
        } else {
            setResult(RESULT_CANCELED);
        }
        UPAuthActivity.this.finish();
    }

    @Override
    public void initUI() {
        super.initUI();

        if (null == mWebView || null == mCancel) {
            UPAuthActivity.this.finish();
        }

        // The auth page needs JavaScript to run its login flow.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A redirect that isTaldeLiaUrl accepts ends the flow: its parameters become the
                // result map and the screen closes. Returning true stops the WebView from loading
                // that URL, while any other URL loads normally.
                if (TaldeLiaUtils.isTaldeLiaUrl(url)) {
                    mResultMap = TaldeLiaUtils.parsePayResult(url);
                    initResultIntent();
                    setAnswerResult();
                    return true;
                }

                return false;
            }
        });

        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Downloads are not fetched by the WebView; the URL is handed to whichever app
                // handles ACTION_VIEW for it.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }
        });

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mResultMap = new HashMap<String, String>();
                // Status 01 marks a user cancel in the returned map.
                mResultMap.put("status_code", "01");
                initResultIntent();
                setAnswerResult();
            }
        });
    }

    @Override
    public void onCreateAfterSuper(Bundle savedInstanceState) {
        super.onCreateAfterSuper(savedInstanceState);

        switch (mRequestCode) {
            case 1:
                mWebView.loadUrl(mUrl);
                break;
            case 2:
                // Code 2 shows no page. It answers straight away with status_code 02, errorcode
                // 98, a user-facing message and a download link in extradata, returned as
                // RESULT_OK.
                HashMap<String, String> map = LogStrings.newMapOfTwoPairs("status_code", "02", "errormsg", "你暂未安装云闪付APP，无法进行免密支付签约。");
                map.put("errorcode", "98");
                map.put("extradata", "https://youhui.pay.example/app/app/software/wallet-v2.apk");
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("up_answerContent", map);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                UPAuthActivity.this.finish();
                break;
            default:
                UPAuthActivity.this.finish();
                break;
        }
    }

}
