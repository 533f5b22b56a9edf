/*
 * Pairs a site identifier with its name as immutable strings.
 */
package com.quavevo.xmbrtlib.bean

data class SiteInfoBean(
    val siteId: String,
    val siteName: String
)
