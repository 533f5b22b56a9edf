/*
 * Shows the lead texts from R.array.home_lead_pages in a ViewPager, one inflated TextView per
 * page. The start button appears only on the last page, or from the outset when there is at most
 * one page. A tap stores the flag, opens MainActivity and finishes this screen.
 */
package com.app.shanghai.metro.ui.lead;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.ui.main.MainActivity;
import com.app.shanghai.metro.utils.SharePreferenceUtils;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * The first-run lead pages: a few pages to swipe through, then "start" opens the main screen and
 * records (isFirstLead = 1) that the lead has been seen.
 */
public class LeadActivity extends BaseActivity {

    @BindView(R.id.vpLead)
    public ViewPager vpLead;
    @BindView(R.id.tvLeadStart)
    public TextView tvLeadStart;

    /**
     * Read once in initView, then used by the adapter and the page listener.
     */
    private String[] mPages;

    @Override
    public int getContentLayout() {
        return R.layout.home_activity_lead;
    }

    @Override
    public void initView() {
        mPages = getResources().getStringArray(R.array.home_lead_pages);
        vpLead.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mPages.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page view serves as its own key object, because instantiateItem returns the
                // view itself.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                TextView page = (TextView) getLayoutInflater().inflate(R.layout.home_item_lead, container, false);
                page.setText(mPages[position]);
                // The pager expects instantiateItem to add the page to the container itself.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        vpLead.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // With 3 pages, only position 2 shows the button, and swiping back hides it again.
                tvLeadStart.setVisibility(position == mPages.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
        // onPageSelected does not fire for the first page shown, so the starting state is set
        // here. With 0 or 1 pages the button shows at once.
        tvLeadStart.setVisibility(mPages.length <= 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initData() {
    }

    @OnClick(R.id.tvLeadStart)
    public void onStartClick(View view) {
        SharePreferenceUtils.putInt("isFirstLead", 1);
        startActivity(new Intent(this, MainActivity.class));
        // Finishing takes this screen off the back stack, so Back from the main screen does not
        // return here.
        finish();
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
