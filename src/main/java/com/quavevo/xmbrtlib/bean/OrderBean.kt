/*
 * Holds one order record as immutable fields: entry and exit sites and times, two fee amounts, and
 * identifiers.
 */
package com.quavevo.xmbrtlib.bean

/**
 * Data-class equality compares all thirteen fields, including both timestamps.
 */
data class OrderBean(
    val area: String,
    val createdAt: String,
    val enterSite: String,
    val enterTime: Int,
    val exitSite: String,
    val exitTime: Int,
    val id: Int,
    val industry: String,
    val orderId: String,
    val thisFee: Int,
    val payFee: Int,
    val updatedAt: String,
    val userId: String
)
