/*
 * Groups a line's identifier and name with the list of its sites.
 */
package com.quavevo.xmbrtlib.bean

data class StationInfoBean(
    val lineId: String,
    val lineName: String,
    val siteInfo: List<SiteInfoBean>
)
