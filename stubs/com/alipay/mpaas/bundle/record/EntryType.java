// Stands in for mPaaS bundle's com.alipay.mpaas.bundle.record.EntryType: what a zip entry holds.
package com.alipay.mpaas.bundle.record;

public enum EntryType {
    FILE, DIRECTORY, ZIP, SEVEN_Z
}
