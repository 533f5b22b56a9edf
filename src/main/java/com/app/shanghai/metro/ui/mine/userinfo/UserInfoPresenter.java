/*
 * Loads the profile and saves edits by calling DataService and routing each answer to the view.
 * Both requests count errCode "9999" as success and send any other answer's errMsg, or a transport
 * error's message, to onError. Only the save shows and hides the loading view, and each request is
 * registered with addDisposable.
 */
package com.app.shanghai.metro.ui.mine.userinfo;

import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.app.shanghai.metro.base.BaseSubscriber;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.GetUserInfoRes;
import com.app.shanghai.metro.output.ImageItem;
import com.app.shanghai.metro.output.UpdateUserInfoRes;
import com.app.shanghai.metro.utils.Base64BitmapUtil;

import java.util.List;

import javax.inject.Inject;

public class UserInfoPresenter extends UserInfoContract.Presenter {

    private final DataService mDataService;

    @Inject
    public UserInfoPresenter(DataService dataService) {
        this.mDataService = dataService;
    }

    @Override
    public void getCustomerInfo() {
        // mView.context() is read while the request is built, so a view must be attached when this
        // is called.
        addDisposable(mDataService.getUserInfo(new BaseSubscriber<GetUserInfoRes>(mView.context()) {
            @Override
            public void next(GetUserInfoRes res) {
                if (TextUtils.equals("9999", res.errCode)) {
                    mView.showCustomerInfo(res, true);
                    // True only for isCertBody "1"; any other value, null included, gives false.
                    mView.showAuthenticationStatus(TextUtils.equals("1", res.isCertBody));
                } else {
                    mView.onError(res.errMsg);
                }
            }

            @Override
            public void onError(String code, String msg) {
                mView.onError(msg);
            }
        }));
    }

    /**
     * Saves nickname and gender; the first image, when given, becomes the head picture: the picture
     * itself goes, as its Base64 JPEG (as the suggestion editor sends its pictures).
     */
    @Override
    public void upLoadUserImage(String nickname, String gender, List<ImageItem> images) {
        // The first image's file is decoded on the calling thread before the request starts; a
        // null or empty list sends a null avatar, and images after the first are ignored.
        String avatar = images == null || images.isEmpty() ? null : Base64BitmapUtil.bitmapToBase64(BitmapFactory.decodeFile(images.get(0).path));
        mView.showLoading();
        addDisposable(mDataService.updateUserInfo(nickname, gender, avatar, new BaseSubscriber<UpdateUserInfoRes>(mView.context()) {
            @Override
            public void next(UpdateUserInfoRes res) {
                mView.hideLoading();
                if (TextUtils.equals("9999", res.errCode)) {
                    mView.modifyUserInfoSuccess();
                } else {
                    mView.onError(res.errMsg);
                }
            }

            @Override
            public void onError(String code, String msg) {
                // Loading is hidden on success, refusal and error alike, so the indicator shown
                // above never stays up.
                mView.hideLoading();
                mView.onError(msg);
            }
        }));
    }
}
