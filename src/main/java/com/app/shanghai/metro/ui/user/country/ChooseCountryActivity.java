/*
 * Shows countries grouped under letter headers and returns the tapped country to the calling
 * screen as the activity result. initData asks the presenter for the list, and the presenter hands
 * it back through showCountryList, which fills the side bar letters and the adapter. Touching a
 * side-bar letter finds that letter's first row through the adapter and moves it to the top with
 * ScrollRecyclerPosition. When the row is below the screen, the move takes two steps that share
 * mIndex and isMove: a smooth scroll, then a final alignment in RecyclerViewListener. Search mode
 * sends every edit of the text to the presenter, and ivBack or the back key leaves search mode and
 * reloads the full list.
 */
package com.app.shanghai.metro.ui.user.country;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PointF;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.library.floatview.FloatingViewManager;
import com.app.shanghai.library.utils.TextChangeListener;
import com.app.shanghai.library.widget.LetterSideBar;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.output.CountryRsp;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Description  选择国家
 */
public class ChooseCountryActivity extends BaseActivity implements ChooseCountryContract.View {

  @BindView(R.id.recyCountry)
  public RecyclerView recyCountry;
  @BindView(R.id.letterSideBar)
  public LetterSideBar mLetterSideBar;
  @BindView(R.id.tvMask)
  public TextView mTvMask;
  @BindView(R.id.laySearch)
  public LinearLayout laySearch;
  @BindView(R.id.etSearch)
  public EditText etSearch;
  @BindView(R.id.ivSearch)
  public ImageView ivSearch;

  /**
   * Null until initInjector runs inject, and setPresenter dereferences it to attach this view.
   */
  @Inject
  public ChooseCountryPresenter mPresenter;

  /**
   * Target row of a pending smooth scroll, read by RecyclerViewListener only while isMove is true.
   */
  private int mIndex = 0;


  private ChooseCountryAdapter mAdapter;

  @Override
  public void setActionBar() {
  }

  @Override
  public int getContentLayout() {
    return R.layout.activity_choose_country;
  }

  @Override
  public void initInjector() {
    getDataServiceComponent().inject(this);
  }

  @Override
  public BasePresenter setPresenter() {
    mPresenter.attachView(this);
    return mPresenter;
  }

  @Override
  public void initView() {
    // Starts empty; showCountryList replaces the data once the presenter responds.
    mAdapter = new ChooseCountryAdapter(new ArrayList<>());
    mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Every row holds a PinnedHeaderCountryEntity, and type 1 is the letter-header type
        // registered in ChooseCountryAdapter.addItemTypes.
        PinnedHeaderCountryEntity<CountryRsp> entity = (PinnedHeaderCountryEntity<CountryRsp>) adapter.getData().get(position);
        // header rows are not selectable
        if (entity.getItemType() == 1) {
          return;
        }
        Intent intent = new Intent();
        // The caller receives the chosen entity under the key "entity" together with RESULT_OK.
        intent.putExtra("entity", entity);
        setResult(Activity.RESULT_OK, intent);
        finish();
      }
    });

    // Overrides smoothScrollToPosition so that long letter jumps finish quickly.
    mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
      @Override
      public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
        LinearSmoothScroller linearSmoothScroller =
                new LinearSmoothScroller(recyclerView.getContext()) {
                  @Override
                  public int calculateTimeForScrolling(int dx) {
                    // Caps the distance used for timing at 1000 px, so a 5000 px jump takes as
                    // long as a 1000 px one.
                    return super.calculateTimeForScrolling(dx > 1000 ? 1000 : dx);
                  }

                  @Override
                  public PointF computeScrollVectorForPosition(int targetPosition) {
                    // Direction comes from the enclosing layout manager, and the field is assigned
                    // before any scroll can run.
                    return mLinearLayoutManager.computeScrollVectorForPosition(targetPosition);
                  }
                };
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
      }
    };
    recyCountry.setLayoutManager(mLinearLayoutManager);
    recyCountry.addOnScrollListener(new RecyclerViewListener());
    // Passes type 1, the header type, so the current letter header stays pinned at the top while
    // scrolling.
    recyCountry.addItemDecoration(
            new PinnedHeaderItemDecoration.Builder(1).create());
    recyCountry.setAdapter(mAdapter);

    mLetterSideBar.setOverLayTextView(mTvMask);
    mLetterSideBar.setOnTouchLetterListener((String s) -> {
      // The touched letter's first char, e.g. "C" gives 'C'; -1 means no row starts with it, so
      // nothing moves.
      int position = mAdapter.getPositionForSection(s.charAt(0));
      if (position != -1) {
        ScrollRecyclerPosition(position);
      }
    });
    etSearch.addTextChangedListener(new TextChangeListener() {
      @Override
      public void afterTextChanged(Editable s) {
        // Sends the whole current text; the setText("") calls on leaving search also reach here
        // with an empty string.
        mPresenter.getSearchList(s.toString());
      }
    });
  }


  // 目标项是否在最后一个可见项之后的标志
  private boolean isMove;

  private LinearLayoutManager mLinearLayoutManager;

  /**
   * RecyclerView 移动到当前位置，
   *
   * @param n 需要移动的位置
   */
  private void ScrollRecyclerPosition(int n) {
    // For example, rows 10 to 20 may be on screen.
    int firstItemPosition = mLinearLayoutManager.findFirstVisibleItemPosition();
    int lastItemPosition = mLinearLayoutManager.findLastVisibleItemPosition();
    // For example, n=4 with the first visible row at 10: scrollToPosition brings row 4 to the top
    // edge.
    if (n <= firstItemPosition) {
      // 当要置顶的项在当前显示的第一个项的前面时
      recyCountry.scrollToPosition(n);
    } else if (n <= lastItemPosition) {
      // 当要置顶的项已经在屏幕上显示时
      int top = recyCountry.getChildAt(n - firstItemPosition).getTop();
      // For example, n=14 with first=10 takes child 4, and scrolling by its top offset puts row 14
      // at the top.
      recyCountry.scrollBy(0, top);
    } else {
      // 当要置顶的项在当前显示的最后一项的后面时
      recyCountry.smoothScrollToPosition(n);
      // A smooth scroll only brings the row into view at the bottom, so these two fields tell the
      // scroll listener to finish the alignment.
      mIndex = n;
      isMove = true;
    }
  }

  /**
   * Completes the jump that ScrollRecyclerPosition starts for a row below the visible range.
   */
  public class RecyclerViewListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      super.onScrolled(recyclerView, dx, dy);
      if (isMove) {
        // Cleared before scrollBy because scrollBy fires onScrolled again, and the adjustment must
        // not repeat.
        isMove = false;

        // Converts the adapter position into an index among the attached children; the range check
        // skips rows not laid out yet.
        int n = mIndex - mLinearLayoutManager.findFirstVisibleItemPosition();
        if (n >= 0 && n < recyclerView.getChildCount()) {
          //获取要置顶的项顶部离RecyclerView顶部的距离
          int top = recyclerView.getChildAt(n).getTop();
          //最后的移动
          recyclerView.scrollBy(0, top);
        }
      }
    }
  }

  @Override
  public void initData() {
    // The result arrives later through showCountryList.
    mPresenter.getCountryList();
  }

  @Override
  public void showCountryList(List<String> listTags, List<PinnedHeaderCountryEntity<CountryRsp>> countryList) {
    // An empty list leaves the previous side-bar letters in place.
    if (listTags.size() > 0) {
      mLetterSideBar.setLetter(listTags, R.color.font_gray_6);
    }
    mAdapter.setNewData(countryList);
  }

  @Override
  public void onError(String errorMessage) {

  }

  @OnClick({R.id.ivSearch, R.id.ivBack})
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ivSearch:
        laySearch.setVisibility(View.VISIBLE);
        ivSearch.setVisibility(View.GONE);
        // Clears the list on entering search mode, so it stays empty until the presenter returns
        // search results.
        mAdapter.setNewData(new ArrayList<>());
        break;
      case R.id.ivBack:
        if (laySearch.getVisibility() == View.VISIBLE) {
          laySearch.setVisibility(View.GONE);
          ivSearch.setVisibility(View.VISIBLE);
          etSearch.setText("");
          // Leaving search mode hides the bar, clears the text and reloads every country.
          mPresenter.getAllCountryList();
        } else {
          finish();
        }
        break;
    }
  }

  @Override
  public void onBackPressed() {
    // Mirrors the ivBack branch in onClick, so the back key first leaves search mode before it
    // closes the screen.
    if (laySearch.getVisibility() == View.VISIBLE) {
      laySearch.setVisibility(View.GONE);
      etSearch.setText("");
      ivSearch.setVisibility(View.VISIBLE);
      mPresenter.getAllCountryList();
    } else {
      finish();
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // Runs on every onStart and removes the view held by the FloatingViewManager singleton while
    // this screen is shown.
    FloatingViewManager.getInstance().remove();
  }
}
