package com.neusoft.wzqr.wzqrsdk.data;

/**
 * Direction of a gate passage, as the server's "Type" number gives it.
 */
public enum AcrossType {
    进站(1),
    出站(2);

    private final int value;

    AcrossType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** the type for a server number, or null when the number is none of them */
    public static AcrossType fromInt(int value) {
        for (AcrossType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
