package com.app.shanghai.metro.enums;

/**
 * How much a station query returns; the name is sent as the request's queryType.
 */
public enum QueryType {
    detail
}
