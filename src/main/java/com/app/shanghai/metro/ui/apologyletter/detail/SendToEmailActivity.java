/*
 * Collects an email address for sending a saved apology image; the image's file path arrives as a
 * string extra. Two subscriptions on the address field's text changes pass each change through a
 * mapper to a consumer built with this activity: one for the empty case and one for validity.
 * Tapping send has Glide load the file as a Bitmap. toBase64 then encodes it on an io thread and
 * delivers the string on the main thread. The clear icon empties the field.
 */
package com.app.shanghai.metro.ui.apologyletter.detail;

import app.apology.filter.ApologyEmptyTextFilter;
import app.emailcheck.EmailEmptyConsumer;
import app.emailcheck.EmailTextMapper;
import app.emailcheck.EmailValidConsumer;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.shanghai.metro.NavigateManager;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.base.BaseActivity;
import com.app.shanghai.metro.base.BasePresenter;
import com.app.shanghai.metro.utils.Base64BitmapUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class SendToEmailActivity extends BaseActivity{
    @BindView(R.id.editEmail)
    public EditText editEmail;
    @BindView(R.id.imgClear)
    public ImageView imgClear;
    @BindView(R.id.tvSend)
    public TextView tvSend;

    public static final int DEFAULT_STATUS = 0;
    private String path;

    public void decodeFile(String path) {
        // Glide loads asynchronously. toBase64 runs only after onResourceReady delivers the
        // bitmap, and it is not reached if loading fails.
        Glide.with(this).load(path).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                toBase64(resource);
            }
        });
    }

    @Override
    public void initView() {
        // RxBinding's textChangeEvents also emits the current text when subscribed, so both
        // consumers see the field's starting value right away.
        RxTextView.textChangeEvents(editEmail)
                .map(ApologyEmptyTextFilter.INSTANCE)
                .subscribe(new EmailEmptyConsumer(this));

        // A second, independent subscription on the same field feeds the validity check, separate
        // from the empty check above.
        RxTextView.textChangeEvents(editEmail)
                .map(EmailTextMapper.INSTANCE)
                .subscribe(new EmailValidConsumer(this));
    }

    @Override
    public void setActionBar() {

    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_send_email;
    }

    @Override
    public void initData() {
        // This is the path the detail screen passed to startSendToEmailAct after saving the letter
        // image.
        path = NavigateManager.getStringExtra(this);
    }

    @Override
    public void initInjector() {

    }

    @Override
    public BasePresenter setPresenter() {
        return null;
    }

    @OnClick({R.id.tvSend, R.id.imgClear})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tvSend:

                decodeFile(path);
                break;
            case R.id.imgClear:
                // Setting empty text fires a change event, so both consumers run again for the
                // cleared field.
                editEmail.setText("");
                break;
        }
    }

    public void toBase64(Bitmap bitmap){
        // Encoding runs on Schedulers.io(), off the main thread, and the result is observed back
        // on the main thread.
        Observable.just(bitmap).map(new Function<Bitmap, String>() {
            @Override
            public String apply(@NonNull Bitmap bitmap) throws Exception {
                return Base64BitmapUtil.bitmapToBase64(bitmap);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
            }
        });
    }
}
