// Stands in for Alipay inside's com.alipay.android.phone.inside.log.api.behavior.BehaviorType: kind of record.
package com.alipay.android.phone.inside.log.api.behavior;

public enum BehaviorType {
    EVENT
}
