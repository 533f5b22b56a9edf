/*
 * Horizontal ProgressBar with max 100, styled through the platform's horizontal progress-bar
 * attribute. The one-argument constructor delegates with null attributes.
 */
package com.torderix.yisdk.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 页面加载进度条（水平）
 */
public class BwtHProgressBar extends ProgressBar {
    public BwtHProgressBar(Context context) {
        this(context, null);
    }

    public BwtHProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }
}
