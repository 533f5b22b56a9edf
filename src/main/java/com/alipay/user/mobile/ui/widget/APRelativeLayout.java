package com.alipay.user.mobile.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Measure failures are rethrown with the view ids attached, and every click listener is passed
 * through APViewEventHelper before it is registered.
 */
public class APRelativeLayout extends RelativeLayout {
	public APRelativeLayout(Context context) {
		super(context);
	}

	public APRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public APRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		try {
			// Without layout params, fall back to the default sizes instead of measuring children
			if (getLayoutParams() == null) {
				setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
						getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
			} else {
				super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			}
		} catch (Exception e) {
			// Rethrow with the ids of this layout and its children to locate the failing view
			StringBuffer error = new StringBuffer("APRelativeLayout:"+getId());
			for (int i=0;i<getChildCount();i++) {
				View view = getChildAt(i);
				if (view!=null)
				 error.append("|"+view.getId());
			}
			// The caught exception stays attached as the cause. An example message is
			// "APRelativeLayout:12|34|56", where null children are skipped.
			throw new IllegalStateException(error.toString(),e);
		}
	}

	@Override
	public void setOnClickListener(OnClickListener l) {
		super.setOnClickListener(APViewEventHelper.wrapClickListener(l));
	}
}
