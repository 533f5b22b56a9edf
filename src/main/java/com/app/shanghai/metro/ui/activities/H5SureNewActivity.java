package com.app.shanghai.metro.ui.activities;

/**
 * The same confirmation page as H5SureActivity, started by startH5SureNewActResult.
 */
public class H5SureNewActivity extends H5SureActivity {
}
