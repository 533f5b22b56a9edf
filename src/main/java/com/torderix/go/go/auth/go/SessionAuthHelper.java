/*
 * Checks one cached access-key record and, for a request, returns either its credentials or a
 * reason for refusal. authorize runs the checks in order: record present, all three credential
 * strings non-empty, creation time inside the validity window. Only after all three pass does it
 * attach the record to the request. Results come back as a Quad whose first slot is the pass flag;
 * on failure the second slot holds a message and the last two are null.
 */
package com.torderix.go.go.auth.go;

import app.metro.tracking.util.LogStrings;
import com.torderix.go.go.auth.AccessKeyInfo;
import com.torderix.go.go.auth.RequestInfo;
import com.torderix.go.go.qd.tuple.Quad;
import com.torderix.go.go.sign.CheckUtils;
import com.torderix.go.go.sign.SdkSignHelper;

public class SessionAuthHelper {
    /**
     * Set once by the constructor and never replaced, so every authorize call judges the same
     * record against the current clock.
     */
    private AccessKeyInfo session;

    public SessionAuthHelper(AccessKeyInfo authResult) {
        this.session = authResult;
        log(LogStrings.concatPairPlain("new SessionAuthResult load! ", authResult == null ? "null" : String.valueOf(authResult.getAccessId())));
    }

    /**
     * On success the Quad holds true, access id, access key and access secret; otherwise it holds
     * false, a message, null and null.
     */
    public Quad<Boolean, String, String, String> authorize(RequestInfo requestInfo) {
        Boolean success = Boolean.FALSE;
        if (this.isSessionNull()) {
            return new Quad(success, "SessionAuthResult is null!", null, null);
        } else if (!this.hasAuthFields()) {
            return new Quad(success, "SessionAuthResult Access is null!", null, null);
        } else if (this.isSessionValid()) {
            // requestInfo is dereferenced only on this success path, so the failing branches never
            // touch it.
            requestInfo.setAccessKeyInfo(this.session);
            return new Quad(true, this.session.getAccessId(), this.session.getAccessKey(), this.session.getAccessSecret());
        } else {
            return new Quad(success, "SessionAuthResult is not Validity!", null, null);
        }
    }

    private static void log(String content) {
        SdkSignHelper.logDebug("SessionAuthHelper: " + content);
    }

    private boolean isSessionNull() {
        return this.session == null;
    }

    // validity is in seconds, createtime in milliseconds
    private boolean isSessionValid() {
        if (!this.hasAuthFields()) {
            return false;
        } else {
            int validity = this.session.getValidity();
            long createtime = this.session.getCreateTime();
            // Uses the absolute gap, so a createTime in the future also passes while within the
            // window; e.g. validity 600 and a createTime five minutes either side gives 300000 <=
            // 600000, which passes.
            return Math.abs(System.currentTimeMillis() - createtime) <= (long) (validity * 1000);
        }
    }

    private boolean hasAuthFields() {
        if (this.isSessionNull()) {
            return false;
        } else {
            // Null and empty credential strings both count as missing here, as far as the
            // CheckUtils helper's name and use go.
            return CheckUtils.isAllNotEmpty(new String[]{this.session.getAccessId(), this.session.getAccessKey(), this.session.getAccessSecret()});
        }
    }
}
