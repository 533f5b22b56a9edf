/*
 * Reads a list of picture URLs from the launch bundle and shows them one per page in a swipeable
 * pager, keeping an "n/total" label in step with the current page.
 */
package com.app.shanghai.metro.ui.suggestions;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.shanghai.library.utils.ImageLoaderUtils;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;

import java.util.ArrayList;

/** The pictures it is started with ("imageUrlList"), one a page, with "n/total" above them. */
public class SuggestionImagePreviewAct extends BaseActivity {

    /**
     * Filled once in initView before the adapter is set; the adapter reads it directly for its
     * count and its items.
     */
    private final ArrayList<String> urls = new ArrayList<>();

    @Override
    public int getContentLayout() {
        return R.layout.activity_suggestion_image_preview;
    }

    @Override
    public void initView() {
        Bundle bundle = NavigateManager.getBundleExtra(this);
        // Without a bundle or the list, the pager stays empty and the label blank.
        if (bundle != null && bundle.getStringArrayList("imageUrlList") != null) {
            urls.addAll(bundle.getStringArrayList("imageUrlList"));
        }
        TextView tvIndex = findViewById(R.id.tvPreviewIndex);
        ViewPager pager = findViewById(R.id.previewPager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page is a fresh ImageView that is both added to the container and returned
                // as the page key, which is why isViewFromObject compares identity.
                ImageView image = new ImageView(container.getContext());
                ImageLoaderUtils.display(SuggestionImagePreviewAct.this, image, urls.get(position));
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The key is the view itself, so removing it frees the page.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions count from 0, so the third of five pictures reads "3/5".
                tvIndex.setText((position + 1) + "/" + urls.size());
            }
        });
        // The first page gets no onPageSelected call, so the label is set here: "1/n", or blank
        // when there are no pictures.
        tvIndex.setText(urls.isEmpty() ? "" : "1/" + urls.size());
    }

    @Override
    public void initData() {
    }

    @Override
    public void initInjector() {
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.suggestion_list_title));
    }

    @Override
    public BasePresenter setPresenter() {
        // No presenter: the screen only displays what it was started with.
        return null;
    }
}
