package com.app.shanghai.metro.ui.bom.outStation;

import com.app.shanghai.metro.R;
import com.app.shanghai.metro.ui.bom.inStation.InActivity;

/**
 * Cloud BOM exit fix: the last ride has no exit, so the entry gate refuses. The user picks the
 * station left at; the rest goes as the entry fix does.
 */
public class OutActivity extends InActivity {
    @Override
    public void setActionBar() {
        setActivityTitle(getString(R.string.Unabletogetintothestation));
    }

    @Override
    protected String updateType() {
        return "2";
    }

    @Override
    protected int refreshFlag() {
        return 1;
    }

    @Override
    protected int recordFlag() {
        return 2;
    }
}
