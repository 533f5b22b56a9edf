/*
 * Builds a new suggestion from form input, encodes each readable picture, posts the result to the
 * data service, and reports the server's message to the view as success or error.
 */
package com.app.shanghai.metro.ui.suggestions;

import android.text.TextUtils;

import com.app.shanghai.metro.base.BaseObserver;
import com.app.shanghai.metro.data.DataService;
import com.app.shanghai.metro.output.ImageItem;
import com.app.shanghai.metro.output.SuggestionSaveRes;
import com.app.shanghai.metro.utils.Base64BitmapUtil;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.ArrayList;

import javax.inject.Inject;

public class SuggestionEditPresenter extends SuggestionEditContact.Presenter {
    private DataService mDataService;

    @Inject
    public SuggestionEditPresenter(DataService dataService) {
        mDataService = dataService;
    }

    /**
     * The contact is "name phone" (either may be empty); the pictures go as their Base64 JPEGs
     * joined with commas (a picture that can't be read is left out).
     */
    @Override
    public void uploadSuggestInfo(String kindId, String content, String userName, String contactNo, ArrayList<ImageItem> images) {
        // Joining and then trimming drops the space when a part is empty: an empty name and number
        // "123" give " 123", which is sent as "123".
        String contact = (userName + " " + contactNo).trim();
        StringBuilder imageData = new StringBuilder();
        if (images != null) {
            for (ImageItem image : images) {
                // A path that decodes to nothing, such as a missing file, yields null and is
                // skipped.
                Bitmap bitmap = BitmapFactory.decodeFile(image.path);
                if (bitmap == null) {
                    continue;
                }
                // The comma goes only before the second and later entries, so three pictures give
                // "a,b,c" and none give an empty string.
                if (imageData.length() > 0) {
                    imageData.append(',');
                }
                imageData.append(Base64BitmapUtil.bitmapToBase64(bitmap));
            }
        }
        mDataService.suggestionAddsuggestionPost(kindId, content, contact, imageData.toString(), new BaseObserver<SuggestionSaveRes>(mView) {
            @Override
            public void next(SuggestionSaveRes res) {
                if (mView == null) {
                    return;
                }
                if (TextUtils.equals("9999", res.errCode)) {
                    // On success, the server's errMsg text is what the view shows as the
                    // confirmation.
                    mView.uploadSuccess(res.errMsg);
                } else {
                    mView.onError(res.errMsg);
                }
            }

            @Override
            public void onError(String code, String msg) {
                if (mView != null) {
                    mView.onError(msg);
                }
            }
        });
    }
}
