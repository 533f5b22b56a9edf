/*
 * Hands UpgradeDownloadRequest objects to UpgradeExternalDownloadManagerImpl under Robolectric. It
 * checks the outcome in two ways: the failures reported to a shared callback, and the service
 * intent the shadow application records.
 */
package com.alipay.mobile.android.security.upgrade.download.normal.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.alipay.mobile.android.security.upgrade.download.normal.UpgradeDownloadCallback;
import com.alipay.mobile.android.security.upgrade.download.normal.UpgradeDownloadRequest;
import com.alipay.mobile.android.security.upgrade.download.normal.UpgradeExternalDownloadIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Handing upgrade downloads to the download service. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeExternalDownloadManagerImplTest {
    /**
     * Collects each onFailed call as "code message"; JUnit makes a new instance for each test, so
     * every test starts with an empty list.
     */
    private final List<String> failures = new ArrayList<>();
    private final UpgradeDownloadCallback callback = new UpgradeDownloadCallback() {
        // Finished downloads are ignored; only failures matter to these tests.
        @Override
        public void onFinish(UpgradeDownloadRequest request, String path) {
        }

        @Override
        public void onFailed(UpgradeDownloadRequest request, int errorCode, String errorMsg) {
            failures.add(errorCode + " " + errorMsg);
        }
    };

    @Test
    public void blankUrlFailsWithoutStartingTheService() {
        Application app = RuntimeEnvironment.getApplication();
        // A URL made only of spaces counts as blank.
        new UpgradeExternalDownloadManagerImpl().addDownload(new UpgradeDownloadRequest("  ", true), callback);

        // Exactly one failure must be reported, code 9999 with the library's download-fail string,
        // and no service may be started.
        assertEquals(1, failures.size());
        assertEquals("9999 " + app.getString(com.alipay.mobile.android.security.upgrade.R.string.openplatform_exdownloadservice_fail),
                failures.get(0));
        assertEquals(null, shadowOf(app).getNextStartedService());
    }

    @Test
    public void autoInstallRequestGoesToTheServiceAtOnce() {
        Application app = RuntimeEnvironment.getApplication();
        UpgradeExternalDownloadManagerImpl manager = new UpgradeExternalDownloadManagerImpl();
        manager.addDownload(new UpgradeDownloadRequest("http://localhost/app.apk", true), callback);

        // The request goes to UpgradeExternalDownloadIntentService at once, with the command "add"
        // and the request parcelled under "request" with its URL intact.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(UpgradeExternalDownloadIntentService.class.getName(), started.getComponent().getClassName());
        assertEquals("add", started.getStringExtra("command"));
        // The default of true makes this check fail if the isUsedInAppCenter extra is missing
        // rather than set to false.
        assertFalse(started.getBooleanExtra("isUsedInAppCenter", true));
        UpgradeDownloadRequest sent = started.getParcelableExtra("request");
        assertEquals("http://localhost/app.apk", sent.getDownloadUrl());
        assertEquals(0, failures.size());
    }
}
