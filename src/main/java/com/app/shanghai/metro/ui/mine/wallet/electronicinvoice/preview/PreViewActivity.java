/*
 * Shows an invoice preview image in a zoomable PhotoView and lets the user save it to the device.
 * initView reads a TInvoiceInfoModel from the launching intent, and initData then loads that
 * model's previewImageUrl into the view, so the model must be set before initData runs. Tapping
 * the save layout renders the view to an image and reports success or failure.
 */
package com.app.shanghai.metro.ui.mine.wallet.electronicinvoice.preview;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.library.utils.DateUtils;
import com.app.shanghai.library.utils.ImageLoaderUtils;
import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.output.TInvoiceInfoModel;
import com.app.shanghai.metro.utils.ViewSavePicutreUtil;

import uk.co.senab.photoview.PhotoView;

public class PreViewActivity extends BaseActivity {

    @BindView(R.id.photView)
    public PhotoView photView;

    private String path;

    private TInvoiceInfoModel invoiceInfoModel;

    @Override
    public void initData() {
        ImageLoaderUtils.display(this, photView, invoiceInfoModel.previewImageUrl);
    }

    @Override
    public void initInjector() {

    }

    @Override
    public void initView() {
        invoiceInfoModel = (TInvoiceInfoModel) NavigateManager.getSerializableExtra(this);

    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_preview;
    }

    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.invoicePreview));
    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }


    @OnClick(R.id.laySave)
    public void onClick(View view) {
        // The image name joins a fixed prefix with the current time to the second.
        path=ViewSavePicutreUtil.viewSaveToImageInvoice(PreViewActivity.this, photView,"发票_"+ DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));

        // An empty or null path from the save utility is treated as a failed save.
        if (!TextUtils.isEmpty(path)) {
            showMsg(getString(R.string.Savethesuccesspleasegotothealbumtocheck));
        } else {
            showMsg(getString(R.string.Savefailure));
        }
    }
}
