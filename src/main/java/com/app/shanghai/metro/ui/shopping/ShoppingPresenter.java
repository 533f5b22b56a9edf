/*
 * Backs the shopping screen. It fetches discount lists near a location, applies for one discount
 * item, fetches a configured page address, and runs a two-step Alipay quick login. A server reply
 * counts as success only when errCode is "9999", and reply callbacks return early if the view is
 * gone. Login state passes through fields in a fixed order: getAliPayQuickLoginSign stores the
 * sign that aliPayQuickLogin uses, and aliPayQuickLogin stores the auth code that
 * userParseAuthCode sends. getStationLatLonPoint runs a place search for a station and feeds the
 * first transport stop's coordinates into getDiscountInfo.
 */
package com.app.shanghai.metro.ui.shopping;

import abc.shopping.LocationPositionListener;

import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.bean.AuthResult;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.data.OkHttpDataService;
import com.app.shanghai.metro.internal.PerActivity;
import com.app.shanghai.metro.output.AlipayQuickLoginSignRes;
import com.app.shanghai.metro.output.Discount;
import com.app.shanghai.metro.output.DiscountRes;
import com.app.shanghai.metro.output.commonRes;
import com.app.shanghai.metro.output.getUrlRes;
import com.app.shanghai.metro.service.LocationService;
import com.app.shanghai.metro.utils.ServiceErrorHandel;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@PerActivity
public class ShoppingPresenter extends ShoppingContract.Presenter {
	/**
	 * mDataService carries the API requests, while okHttpDataService only sends the ad monitoring
	 * calls.
	 */
	private DataService mDataService;
	private OkHttpDataService okHttpDataService;
	/**
	 * Filled by a successful getAliPayQuickLoginSign and read by aliPayQuickLogin.
	 */
	private String mAliPaySign;
	/**
	 * Filled by a successful aliPayQuickLogin and read by userParseAuthCode.
	 */
	private String mAuthCode;

	@Inject
	public ShoppingPresenter(DataService dataService, OkHttpDataService okHttpDataService) {
		mDataService = dataService;
		this.okHttpDataService = okHttpDataService;
	}

	@Override
	public void aliPayQuickLogin(AuthTask authTask) {
		// Sends the stored sign with the AuthTask. The sign is still null if
		// getAliPayQuickLoginSign has not succeeded.
		addDisposable(mDataService.alipayQuickLogin(authTask, mAliPaySign, new DisposableSubscriber<Map<String, String>>() {
			@Override
			public void onNext(Map<String, String> result) {
				AuthResult mAuthResult = new AuthResult(result, true);
				String resultStatus = mAuthResult.getResultStatus();
				if (mView == null) {
					return;
				}
				// resultStatus 为“9000”且 result_code 为“200”代表授权成功
				if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(mAuthResult.getResultCode(), "200")) {
					// 保存授权码，供 userParseAuthCode 使用
					mAuthCode = mAuthResult.getAuthCode();
					mView.aliPayQuickLoginSuccess();
				} else {
					// 其他状态值则为授权失败
					mView.showMsg(mView.context().getString(R.string.authorization_failed));
				}
			}

			@Override
			public void onError(Throwable t) {
				if (null != mView) mView.showMsg(ServiceErrorHandel.dealError(t));
			}

			@Override
			public void onComplete() {
			}
		}));
	}

	@Override
	public void getAliPayQuickLoginSign() {
		addDisposable(mDataService.getAlipayQuickLoginSign(new BaseSubscriber<AlipayQuickLoginSignRes>(mView.context()) {
			@Override
			public void onError(String code, String message) {
				if (null != mView) mView.showMsg(message);
			}

			@Override
			public void next(AlipayQuickLoginSignRes alipayQuickLoginSignRes) {
				//成功时errCode为9999
				if (TextUtils.equals("9999", alipayQuickLoginSignRes.errCode)) {
					// On success the sign is stored before the view is told, so a follow-up
					// aliPayQuickLogin from the view already sees it.
					mAliPaySign = alipayQuickLoginSignRes.sign;
					mView.getAliPayQuickSignSuccess();
				} else {
					mView.showMsg(alipayQuickLoginSignRes.errMsg);
				}
			}
		}));
	}

	public void adMonitor(String adMonitorUrl) {
		// A null or empty address is skipped. Otherwise it is passed to okHttpDataService, and no
		// result is handled here; adClickMonitor below works the same way.
		if (!TextUtils.isEmpty(adMonitorUrl)) {
			okHttpDataService.adMonitor(adMonitorUrl);
		}
	}

	public void adClickMonitor(String adClickMonitorUrl) {
		if (!TextUtils.isEmpty(adClickMonitorUrl)) {
			okHttpDataService.adClickMonitor(adClickMonitorUrl);
		}
	}

	@Override
	public void getDiscountApplyItem(Discount discount) {
		// The loading indicator shown here is hidden on both the error path and the reply path
		// below.
		mView.showLoading();
		addDisposable(mDataService.getDiscountInfo(discount.itemId, discount.shopId, new BaseSubscriber<commonRes>(mView.context()) {
			@Override
			public void onError(String code, String message) {
				if (null != mView) {
					mView.hideLoading();
					mView.showMsg(message);
				}
			}

			@Override
			public void next(commonRes commonRes) {
				if (mView == null) {
					return;
				}
				mView.hideLoading();
				//服务器成功返回时errCode是9999
				if (TextUtils.equals("9999", commonRes.errCode)) {
					mView.getDiscountItemSuccess();
				} else {
					mView.getDiscountItemFailed(commonRes.errCode, commonRes.errMsg);
				}
			}
		}));
	}

	@Override
	public void getDiscountInfo(String shopCategory, double longitude, double latitude, String distance) {
		// A zero longitude or latitude is taken as "no location". For example, (0, 31.23) reports
		// the location failure message and sends no request.
		if (longitude == 0 || latitude == 0) {
			//经纬度为空
			mView.onError(mView.context().getString(R.string.get_location_failed));
		} else {
			// Coordinates go to the server as text through String.valueOf, so 121.47 becomes
			// "121.47".
			addDisposable(mDataService.getDiscountInfo(shopCategory, String.valueOf(longitude), String.valueOf(latitude), distance, new BaseSubscriber<DiscountRes>(mView.context()) {
				@Override
				public void onError(String code, String message) {
					if (null != mView) mView.onError(message);
				}

				@Override
				public void next(DiscountRes discountRes) {
					if (mView == null) {
						return;
					}
					//服务器成功返回时errCode是9999
					if (TextUtils.equals("9999", discountRes.errCode)) {
						mView.showDiscountInfoList(discountRes);
					} else {
						mView.onError(discountRes.errMsg);
					}
				}
			}));
		}
	}

	@Override
	public void getLocationPosition() {
		// Each call makes a new LocationService, whose result goes to a LocationPositionListener
		// built with this presenter.
		LocationService service = new LocationService();
		service.getLocationInfo(mView.context(), new LocationPositionListener(this));
	}

	@Override
	public void getFoundUrl(String foundUrlName) {
		addDisposable(mDataService.systemconfigGeturlGet(foundUrlName, new BaseSubscriber<getUrlRes>(mView.context()) {
			@Override
			public void onError(String code, String message) {
				if (null != mView) mView.showMsg(message);
			}

			@Override
			public void next(getUrlRes returnGetUrl) {
				if (mView == null) {
					return;
				}
				//服务器成功返回时errCode是9999
				if (TextUtils.equals("9999", returnGetUrl.errCode)) {
					mView.showFundUrl(returnGetUrl.configUrl);
				} else {
					mView.showMsg(returnGetUrl.errMsg);
				}
			}
		}));
	}

	@Override
	public void userParseAuthCode(String appId) {
		// Sends mAuthCode with the app id and the fixed type "alipay". mAuthCode is null until
		// aliPayQuickLogin has succeeded.
		addDisposable(mDataService.userParseAuthCode(mAuthCode, appId, "alipay", new BaseSubscriber<commonRes>(mView.context()) {
			@Override
			public void onError(String code, String message) {
				if (null != mView) mView.showMsg(message);
			}

			@Override
			public void next(commonRes commonRes) {
				if (mView == null) {
					return;
				}
				//服务器成功返回时errCode是9999
				if (TextUtils.equals("9999", commonRes.errCode)) {
					mView.userParseAuthCodeSuccess();
				} else {
					mView.showMsg(commonRes.errMsg);
				}
			}
		}));
	}

	@Override
	public void getStationLatLonPoint(String keyWord) {
		// The query text is the keyword followed by the localized R.string.station text, searched
		// with no category filter in city "021". A keyword "X" becomes "X" plus that station text.
		PoiSearch.Query mQuery = new PoiSearch.Query(new StringBuilder(keyWord)
		        .append(mView.context().getString(R.string.station))
		        .toString(), "", "021");
		// Only the first page, with at most five results, is requested.
		mQuery.setPageSize(5); //设置每页最大的结果数
		mQuery.setPageNum(0); //设置查询页码
		PoiSearch _poiSearch = new PoiSearch(mView.context(), mQuery);
		_poiSearch.setOnPoiSearchListener(new PoiSearch.OnPoiSearchListener() {
			@Override
			public void onPoiSearched(PoiResult poiResult, int resultCode) {
				if (mView == null) {
					return;
				}
				if (resultCode == AMapException.CODE_AMAP_SUCCESS) {
					if (poiResult != null && poiResult.getQuery() != null) {
						// Results are used only when they belong to this query, so a reply for a
						// different query is ignored.
						if (poiResult.getQuery().equals(mQuery)) {
							List<PoiItem> poiItems = poiResult.getPois();
							if (poiItems != null && poiItems.size() > 0) {
								// The first item with type code "150500" wins. Its coordinates and
								// the original keyword go to getDiscountInfo with distance "100",
								// and the search stops. If no item matches, nothing more happens.
								for (PoiItem poiItem : poiItems) {
									//寻找交通站点
									if (TextUtils.equals("150500", poiItem.getTypeCode())) {
										getDiscountInfo(keyWord, poiItem.getLatLonPoint().getLongitude(), poiItem.getLatLonPoint().getLatitude(), "100");
										return;
									}
								}
							}
						}
					}

				} else {
					// When the search fails, only the loading indicator is hidden.
					if (null != mView) mView.hideLoading();
				}

			}

			@Override
			public void onPoiItemSearched(PoiItem poiItem, int i) {

			}
		});
		_poiSearch.searchPOIAsyn();
	}
}
