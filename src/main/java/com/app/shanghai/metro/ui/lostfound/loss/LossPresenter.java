/*
 * Serves the loss-report screen: the user's identity, lines and stations for the pickers, item
 * categories and subcategories, and sending the report. Each method makes one DataService request,
 * and getLineAndStation then runs a second reactive step on the lines it gets back. A response
 * reaches the view only when errCode is "9999"; other codes and failed requests show the message
 * through onError. Every callback checks mView first, since the view can detach before a response
 * arrives. Only the two BaseSubscriber requests and the line-mapping pipeline are registered with
 * addDisposable.
 */
package com.app.shanghai.metro.ui.lostfound.loss;

import abc.functions.LineFilter;
import abc.functions.LineListConsumer;
import abc.functions.LineMapper;

import android.text.TextUtils;

import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.ApplyInfoReq;
import com.app.shanghai.metro.output.RecevingListCategory;
import com.app.shanghai.metro.output.RecevingListSubCategory;
import com.app.shanghai.metro.output.UserInfoResp;
import com.app.shanghai.metro.output.applyCreateResp;
import com.app.shanghai.metro.output.getLineDetailRes;
import com.app.shanghai.metro.output.getLinesRes;
import com.app.shanghai.metro.ui.bom.bean.MLine;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LossPresenter extends LossContract.Presenter {
    private DataService mDataService;

    @Inject
    public LossPresenter(DataService dataService) {
        mDataService = dataService;
    }

    /**
     * Shared base for the plain-observer requests. It hands BaseObserver the view as it is when
     * the request is made, and turns a failed request into the view's onError, which is skipped if
     * the view has gone.
     */
    private abstract class Answer<T> extends BaseObserver<T> {
        Answer() {
            super(mView);
        }

        @Override
        public void onError(String code, String msg) {
            if (mView != null) {
                mView.onError(msg);
            }
        }
    }

    @Override
    public void getUserPhoneName() {
        mDataService.receivethingsGetidentityGet(new Answer<UserInfoResp>() {
            @Override
            public void next(UserInfoResp res) {
                if (mView == null) {
                    return;
                }
                // Only "9999" hands mobile and name to the view; any other code shows errMsg.
                if (TextUtils.equals("9999", res.errCode)) {
                    mView.getUserPhoneNameRes(res.mobile, res.name);
                } else {
                    mView.onError(res.errMsg);
                }
            }
        });
    }

    /** The lines go to the line picker as they are, and (as MLine) to the station picker. */
    @Override
    public void getLineAndStation() {
        // mView.context() is called before the request starts, so the view must be attached when
        // this method is called.
        addDisposable(mDataService.getAllLinesInfo(new BaseSubscriber<getLinesRes>(mView.context()) {
            @Override
            public void next(getLinesRes res) {
                if (mView == null) {
                    return;
                }
                // A success code without a lineList is also treated as an error, because both
                // pickers need the list.
                if (!TextUtils.equals("9999", res.errCode) || res.lineList == null) {
                    mView.onError(res.errMsg);
                    return;
                }
                // The line picker gets its own copy, so changes to it don't touch res.lineList,
                // which the pipeline below reads.
                mView.showAllLines(new ArrayList<>(res.lineList));
                // The same lines are filtered by LineFilter, mapped to MLine by LineMapper, and
                // collected into one list. The list is passed to LineListConsumer and then
                // delivered to the station picker. Filtering and mapping run on the io scheduler,
                // and delivery happens on the main thread.
                Observable.fromIterable(res.lineList)
                        .filter(LineFilter.FILTER)
                        .map(LineMapper.MAPPER)
                        .toList()
                        .doOnSuccess(LineListConsumer.CONSUMER)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SingleObserver<List<MLine>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                // The subscription is registered with the presenter alongside its
                                // other requests.
                                addDisposable(d);
                            }

                            @Override
                            public void onSuccess(List<MLine> mLines) {
                                if (mView != null) {
                                    mView.initDialog(mLines);
                                }
                            }

                            // Pipeline errors are dropped: the line picker is already filled, and
                            // the station picker simply gets no list.
                            @Override
                            public void onError(Throwable e) {
                            }
                        });
            }

            @Override
            public void onError(String code, String msg) {
                if (mView != null) {
                    mView.onError(msg);
                }
            }
        }));
    }

    @Override
    public void getStationsWithLineNo(String lineNo) {
        // The callback captures lineNo, so initDialog can report which line the stations belong
        // to.
        addDisposable(mDataService.getLineDetails(lineNo, new BaseSubscriber<getLineDetailRes>(mView.context()) {
            @Override
            public void next(getLineDetailRes res) {
                // Success needs both "9999" and a station list. Anything else, including a null
                // list, shows errMsg while the view is present.
                if (mView != null && TextUtils.equals("9999", res.errCode) && res.stationList != null) {
                    mView.initDialog(lineNo, res.stationList);
                } else if (mView != null) {
                    mView.onError(res.errMsg);
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (mView != null) {
                    mView.onError(msg);
                }
            }
        }));
    }

    @Override
    public void getAllCategory() {
        mDataService.receivethingsGetallcategoryGet(new Answer<RecevingListCategory>() {
            @Override
            public void next(RecevingListCategory res) {
                if (mView == null) {
                    return;
                }
                // Categories pass only with "9999" and a non-null recevingCategories, and the
                // whole response goes to the view.
                if (TextUtils.equals("9999", res.errCode) && res.recevingCategories != null) {
                    mView.initCategoryName(res);
                } else {
                    mView.onError(res.errMsg);
                }
            }
        });
    }

    @Override
    public void getSubCategory(String categoryId) {
        // categoryId chooses whose subcategories are fetched; a result without
        // recevingCategoryList counts as an error.
        mDataService.receivethingsGetallsubcategoryGet(categoryId, new Answer<RecevingListSubCategory>() {
            @Override
            public void next(RecevingListSubCategory res) {
                if (mView == null) {
                    return;
                }
                if (TextUtils.equals("9999", res.errCode) && res.recevingCategoryList != null) {
                    mView.initSubCategoryName(res);
                } else {
                    mView.onError(res.errMsg);
                }
            }
        });
    }

    @Override
    public void applyCreate(ApplyInfoReq applyInfoReq) {
        // On success the view gets the new applyId; request failures go through Answer's onError.
        mDataService.receivethingsApplycreatePost(applyInfoReq, new Answer<applyCreateResp>() {
            @Override
            public void next(applyCreateResp res) {
                if (mView == null) {
                    return;
                }
                if (TextUtils.equals("9999", res.errCode)) {
                    mView.applyCreateRes(res.applyId);
                } else {
                    mView.onError(res.errMsg);
                }
            }
        });
    }
}
