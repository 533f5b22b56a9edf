package com.app.shanghai.metro.ui.h5page;

import android.text.TextUtils;
import android.webkit.WebView;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.bean.HtmlBean;

import butterknife.BindView;

/**
 * Shows an HtmlBean: its title in the title bar and its content, an HTML fragment (rich text of a
 * banner or a news item), in a web view; content that is an address is loaded from there.
 */
public class HtmlAct extends BaseActivity {

    @BindView(R.id.webHtml)
    public WebView webHtml;

    @Override
    public int getContentLayout() {
        return R.layout.home_activity_html;
    }

    @Override
    public void initView() {
        webHtml.getSettings().setJavaScriptEnabled(false);
    }

    @Override
    public void initData() {
        HtmlBean bean = NavigateManager.getSerializableExtra(this);
        if (bean == null) {
            return;
        }
        setActivityTitle(bean.title == null ? "" : bean.title);
        String content = bean.content == null ? "" : bean.content;
        if (content.startsWith("http://") || content.startsWith("https://")) {
            webHtml.loadUrl(content);
        } else if (!TextUtils.isEmpty(content)) {
            webHtml.loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
        }
    }

    @Override
    public void initInjector() {
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @Override
    public void setActionBar() {
    }
}
