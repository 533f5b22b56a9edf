/*
 * Describes one candidate version: its version string, load path, expected hash and optional
 * UpdateSource. compareTo and compareWith order versions through VersionComparator. verify checks
 * the source's computed hash against the expected one and caches the result once a hash has been
 * computed.
 */
package com.torderix.version.model;

import androidx.annotation.NonNull;

import com.torderix.sdk.core.dynamic.repository.LocalModuleRepository;
import com.torderix.sdk.core.dynamic.repository.UpdateSource;
import com.torderix.sdk.core.dynamic.version.VersionComparator;
import com.torderix.sdk.core.util.CallbackUtils;
import com.torderix.sdk.core.util.HashUtils;
import com.torderix.sdk.core.util.Logger2;

public class VersionPojo implements Comparable {

    private String version;
    private String path;
    private String hashCode;
    private UpdateSource source;

    private String extra;

    /**
     * Holds the last result of verify; verified becomes true only after a source was actually
     * hashed.
     */
    private boolean checkResult;
    private boolean verified;


    public VersionPojo() {
    }

    public VersionPojo(String version, String path, String hashCode, String extra) {
        this.version = version;
        this.path = path;
        this.hashCode = hashCode;
        this.extra = extra;
    }


    /**
     * If VersionComparator throws, the raw version strings are compared instead, so the result
     * keeps the same sign in both directions.
     */
    public int compareWith(@NonNull VersionPojo obj) {
        try {
            return VersionComparator.compare(this.version, obj.version);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return String.valueOf(this.version).compareTo(String.valueOf(obj.version));
    }

    public String getVersion() {
        return version;
    }

    public void setSource(UpdateSource source) {
        this.source = source;
    }

    public String getPath() {
        return path;
    }

    public boolean verify() {
        // The result is cached only after a real check. A null or missing source returns false
        // without caching, so a later call checks again, for example after setSource.
        if (verified) {
            return checkResult;
        }
        if (!CallbackUtils.isNull(source) && source.exists()) {
            final String localHash = LocalModuleRepository.computeHash(source);
            Logger2.i(new StringBuilder("MD5 WITH salt:   ").append(version).append(" -> ").append(HashUtils.md5WithSalt(localHash)).toString());
            // A missing expected hash or an empty computed one fails the check instead of calling
            // HashUtils.matches.
            if (CallbackUtils.allNotEmpty(localHash, this.hashCode)) {
                checkResult = HashUtils.matches(localHash, this.hashCode);
            } else {
                checkResult = false;
            }
            verified = true;

            Logger2.i(new StringBuilder("MD5 WITH salt check result :   ").append(checkResult).toString());
        } else {
            checkResult = false;
        }
        return checkResult;
    }

    @Override
    public int compareTo(@NonNull Object o) {
        // An argument that is not a VersionPojo throws ClassCastException from the cast.
        return this.compareWith((VersionPojo) o);
    }

    @Override
    public String toString() {
        return "VersionPojo{" +
                "version='" + version + '\'' +
                ", path='" + path + '\'' +
                ", hashCode='" + hashCode + '\'' +
                '}';
    }
}
