/*
 * Renders a QR code for text typed into an edit field. onCreate inflates the layout and looks up
 * the input and image views, and test encodes the trimmed input as a square QR image and shows it
 * through Glide.
 */
package com.app.shanghai.metro.ui;

import app.metro.tracking.util.LogStrings;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.shanghai.library.utils.DimenUtils;
import com.app.shanghai.metro.MyApp;
import com.app.shanghai.metro.R;
import com.app.shanghai.metro.utils.EncodingUtils;
import com.bumptech.glide.Glide;

public class HtmlTestAct extends Activity {
    public Spanned spanned;
    public Html.ImageGetter imgGetter;
    public EditText edit;
    public TextView tv;
    public ImageView iv;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_html_test);
        edit=(EditText)findViewById(R.id.Code);
        iv=(ImageView)findViewById(R.id.QrCode);
    }

    /**
     * Depends on onCreate having already assigned edit and iv; before that, both fields are null.
     */
    public void test(View view){
       // Width and height both come from the same dp2px call for 300, so the generated image is
       // always square.
       byte[] bm= EncodingUtils.createHangZhouQRImage(LogStrings.getTrimmedText(edit), DimenUtils.dp2px(MyApp.getInstance(),300), DimenUtils.dp2px(MyApp.getInstance(),300),null);

        // Glide decodes the returned byte array and sets the result on the image view found in
        // onCreate.
        Glide.with(this).load(bm).into(iv);
    }



}
