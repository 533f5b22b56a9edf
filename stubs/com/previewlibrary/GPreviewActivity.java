// Stand-in for the ZoomPreviewPicture preview library (com.previewlibrary), not served by Maven Central:
// the preview screen: pages through the pictures (each a zoomable PhotoView filled by the app's
// loader), starting at the given one, with dots or "n/total" below; with single fling a tap closes it.
package com.previewlibrary;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.loader.MySimpleTarget;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Shows the pictures in a pager of zoomable pages, filled by the app's loader, with a dot or
 * number indicator. Unlike the library, this stub reads neither the thumbnail bounds nor the drag
 * option. A preview therefore opens without zooming out of its thumbnail, and it cannot be dragged
 * away to close.
 */
public class GPreviewActivity extends FragmentActivity {
    private ArrayList<IThumbViewInfo> imgUrls;
    private boolean numberIndicator;
    private TextView indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imgUrls = getIntent().getParcelableArrayListExtra(GPreviewBuilder.KEY_IMAGE_PATHS);
        if (imgUrls == null) {
            imgUrls = new ArrayList<>();
        }
        int position = getIntent().getIntExtra(GPreviewBuilder.KEY_POSITION, 0);
        numberIndicator = GPreviewBuilder.IndicatorType.Number.name()
                .equals(getIntent().getStringExtra(GPreviewBuilder.KEY_TYPE));
        final boolean singleFling = getIntent().getBooleanExtra(GPreviewBuilder.KEY_SING_FILING, false);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = (int) (24 * getResources().getDisplayMetrics().density);
        root.addView(indicator, lp);
        setContentView(root);

        pager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int i) {
                return PhotoFragment.of(imgUrls.get(i), singleFling);
            }

            @Override
            public int getCount() {
                return imgUrls.size();
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int p) {
                showIndicator(p);
            }
        });
        if (position >= 0 && position < imgUrls.size()) {
            pager.setCurrentItem(position, false);
        }
        showIndicator(pager.getCurrentItem());
    }

    private void showIndicator(int position) {
        int n = imgUrls.size();
        if (n <= 1) {
            indicator.setText("");
            return;
        }
        if (numberIndicator) {
            indicator.setText((position + 1) + "/" + n);
            return;
        }
        StringBuilder dots = new StringBuilder();
        for (int i = 0; i < n; i++) {
            dots.append(i == position ? '\u25CF' : '\u25CB').append(' ');
        }
        indicator.setText(dots.toString().trim());
    }

    /** One page: a PhotoView that the app's loader fills. */
    public static class PhotoFragment extends Fragment {
        static PhotoFragment of(IThumbViewInfo info, boolean singleFling) {
            PhotoFragment fragment = new PhotoFragment();
            Bundle args = new Bundle();
            args.putParcelable("info", info);
            args.putBoolean("singleFling", singleFling);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            final PhotoView photoView = new PhotoView(inflater.getContext());
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            IThumbViewInfo info = getArguments().getParcelable("info");
            if (getArguments().getBoolean("singleFling")) {
                photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                    @Override
                    public void onViewTap(View view, float x, float y) {
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                });
            }
            MySimpleTarget target = new MySimpleTarget() {
                @Override
                public void onResourceReady() {
                    photoView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onLoadFailed(android.graphics.drawable.Drawable errorDrawable) {
                    if (errorDrawable != null) {
                        photoView.setImageDrawable(errorDrawable);
                    }
                }
            };
            String url = info == null ? null : info.getUrl();
            if (url != null && url.toLowerCase().endsWith(".gif")) {
                ZoomMediaLoader.getInstance().getLoader().displayGifImage(this, url, photoView, target);
            } else if (url != null) {
                ZoomMediaLoader.getInstance().getLoader().displayImage(this, url, photoView, target);
            }
            return photoView;
        }

        @Override
        public void onStop() {
            ZoomMediaLoader.getInstance().getLoader().onStop(this);
            super.onStop();
        }
    }
}
