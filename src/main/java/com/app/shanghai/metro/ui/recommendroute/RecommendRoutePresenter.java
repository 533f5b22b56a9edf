/*
 * Presenter for the recommended-route screen that turns DataService responses into view calls.
 * Each public method starts one request, and its subscriber or observer callback passes the
 * outcome to mView. Most requests are registered through addDisposable, while getNoticeInfo and
 * getArriveTime pass a BaseObserver built on mView instead. Throughout, a response whose errCode
 * is "9999" is treated as the success case. getArriveTime hands a successful station runtime
 * response to detail, which finds a train on the destination line heading toward the destination
 * and writes its rough arrival minutes into a row of the given layout.
 */
package com.app.shanghai.metro.ui.recommendroute;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.data.ResultService;
import com.app.shanghai.metro.internal.PerActivity;
import com.app.shanghai.metro.output.DetailModel;
import com.app.shanghai.metro.output.DetailModelList;
import com.app.shanghai.metro.output.GetNoticesRes;
import com.app.shanghai.metro.output.RouteGetlinenoticelistGetReq;
import com.app.shanghai.metro.output.StationRunTimeModelList;
import com.app.shanghai.metro.output.StationRunTimeModelRsp;
import com.app.shanghai.metro.output.TInfoModel;
import com.app.shanghai.metro.output.Transit;

import java.util.List;

import javax.inject.Inject;

/**
 *推荐线路
 */

@PerActivity
public class RecommendRoutePresenter extends RecommendRouteContract.Presenter {

	/**
	 * Injected through the constructor; every request in this class goes through it.
	 */
	public DataService mDataService;

	@Inject
	public RecommendRoutePresenter(DataService dataService) {
		this.mDataService = dataService;
	}

	@Override
	public void getRecommendedInfo(String lang) {
		// An empty language skips the request entirely and clears the recommended info in the
		// view.
		if (TextUtils.isEmpty(lang)) {
			mView.setRecommendedInfo(null);
		} else {
			addDisposable(mDataService.getrandominformationGet(
					new BaseSubscriber<TInfoModel>(mView.context()) {

						@Override
						public void onError(String errCode, String errMsg) {
							mView.setRecommendedInfo(null);
						}

						@Override
						public void next(TInfoModel infoModel) {
							// Only the nested tInfoModel is passed to the view, not the wrapping
							// response.
							mView.setRecommendedInfo(infoModel.tInfoModel);
						}
					}));
		}
	}

	@Override
	public void getlinenoticelistGet(int position, Transit transitModel) {
		RouteGetlinenoticelistGetReq lineNoticeList = new RouteGetlinenoticelistGetReq(transitModel.lineStr);
		addDisposable(mDataService.routeGetlinenoticelistGet(lineNoticeList,
				new BaseSubscriber<GetNoticesRes>(mView.context()) {

					@Override
					public void onError(String errCode, String errMsg) {
						mView.onError(errMsg);
					}

					@Override
					public void next(GetNoticesRes getNoticesRes) {
						if(mView == null){
							return;
						}
						// On success the response is stamped with the caller's row position and
						// line string, so the view can tell which route item the notices belong
						// to. Any other code is handed to ResultService.
						if (TextUtils.equals("9999", getNoticesRes.errCode)) {
							getNoticesRes.position = position;
							getNoticesRes.lineStr = transitModel.lineStr;
							mView.showNoticesSuggesstion(getNoticesRes);
						} else {
							ResultService.handleErrorResult(mView.context(),getNoticesRes.errCode);
						}
					}
				}));
	}

	@Override
	public void getNoticeInfo() {
		// Three empty filter arguments are sent. Responses whose code is not "9999" are dropped
		// without telling the view.
		mDataService.getNoticeInfo("", "", "",
				new BaseObserver<GetNoticesRes>(mView) {
					@Override
					public void onError(String retCode, String retMsg) {
						if (mView != null) {
							mView.onError(retMsg);
						}
					}

					@Override
					public void next(GetNoticesRes t) {
						if (mView != null && TextUtils.equals("9999", t.errCode)) {
							mView.showNoticeInfo(t.noticeList);
						}
					}
				});

	}

	public void getRandomInfoDetail(String infoTitleId) {
		addDisposable( mDataService.stationGetinformationdetailGet(infoTitleId,
				new BaseSubscriber<TInfoModel>(mView.context()) {

					@Override
					public void onError(String errCode, String errMsg) {
						if (mView != null) {
							mView.onError(errMsg);
						}
					}

					@Override
					public void next(TInfoModel model) {
						if (mView != null) {
							// Success opens the detail page with the whole model; otherwise the
							// server's errMsg is shown.
							if (TextUtils.equals(model.errCode, "9999")) {
								mView.toMessageDetail(model);
							}else
								mView.showMsg(model.errMsg);
						}
					}
				}));
	}

	public void getArriveTime(final LinearLayout lay_near_arrival_time, final Context mContext, final String stationId, final String destinationName, final String desLineId) {
		mDataService.runtimeStationruntimeGet( stationId, new BaseObserver<StationRunTimeModelRsp>(mView) {

			@Override
			public void onError(String retCode, String retMsg) {
				// Loading is hidden on both failure and success so the indicator never stays up. A
				// non-success code leaves the layout untouched.
				mView.hideLoading();
			}

			@Override
			public void next(final StationRunTimeModelRsp stationRunTimeModelRsp) {
				mView.hideLoading();
				if ("9999".equals(stationRunTimeModelRsp.errCode)) {
					detail(lay_near_arrival_time, mContext, stationRunTimeModelRsp,destinationName,desLineId);
				}
			}
		});
	}

	/**
	 * Expects the layout's third child (index 2) to be the TextView for the minutes. If no train
	 * matches, visibility and text are left unchanged. Only the first entry of the runtime list is
	 * inspected.
	 */
	public void detail(LinearLayout lay_near_arrival_time,Context mContext,StationRunTimeModelRsp stationRunTimeModelRsp,String destinationName,String desLineId) {
		List<StationRunTimeModelList> rtModelList = stationRunTimeModelRsp.myStationRunTimeModelList;
		long timeSequence;
		if (rtModelList != null && rtModelList.size() > 0) {
			StationRunTimeModelList rtml = rtModelList.get(0);
			//当前的运行列车状况
			List<com.app.shanghai.metro.output.StationRunTime> stationRunTimes = rtml.stationRunTimes;
			if (stationRunTimes != null&&stationRunTimes.size() > 0) {
				// Every runtime entry for desLineId is checked, first in the up direction and then
				// in the down direction. A later match overwrites the text of an earlier one, so
				// the down direction wins when both head to the destination.
				for (com.app.shanghai.metro.output.StationRunTime srt : stationRunTimes) {
					if (srt.lineNo.equals(desLineId)){
						DetailModelList upStationDetail = srt.upStationDetail;
						DetailModelList downStationDetail = srt.downStationDetail;
						List<DetailModel> upDetailModelList = upStationDetail.detailModelList;
						if (upDetailModelList != null && upDetailModelList.size() > 0) {
							DetailModel detailModel = upStationDetail.detailModelList.get(0);
							// A train matches when its end station name contains destinationName
							// as a substring. Only the first listed train of each direction is
							// tested.
							if (!TextUtils.isEmpty(detailModel.endStation) &&detailModel.endStation.contains(destinationName)){
								lay_near_arrival_time.setVisibility(View.VISIBLE);
								TextView tv_time = ((TextView) lay_near_arrival_time.getChildAt(2));
								// The difference is divided by 1000 and then by 60 into whole
								// minutes. For example, 150000 becomes 2 and shows 约2分钟, while
								// anything under 60000 becomes 0 and is shown as 1.
								timeSequence = DateUtils.getTimeCompareNew(srt.currentTime, detailModel.arriveTime) / 1000 / 60;
								tv_time.setText(new StringBuilder().append("约").append(timeSequence < 1 ? 1 : timeSequence).append("分钟").toString());
							}
						}
						List<DetailModel> downDetailModelList = downStationDetail.detailModelList;
						if (downDetailModelList != null && downDetailModelList.size() > 0) {
							DetailModel detailModel = downStationDetail.detailModelList.get(0);
							if (!TextUtils.isEmpty(detailModel.endStation) &&detailModel.endStation.contains(destinationName)) {
								lay_near_arrival_time.setVisibility(View.VISIBLE);
								TextView tv_time = ((TextView) lay_near_arrival_time.getChildAt(2));
								timeSequence = DateUtils.getTimeCompareNew(srt.currentTime, detailModel.arriveTime) / 1000 / 60;
								tv_time.setText(new StringBuilder().append("约").append(timeSequence < 1 ? 1 : timeSequence).append("分钟").toString());
							}
						}
					}
				}
			}
		}
	}
}
