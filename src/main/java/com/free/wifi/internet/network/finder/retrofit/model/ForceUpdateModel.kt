package com.free.wifi.internet.network.finder.retrofit.model

/**
 * The force-update API's answer for the version the app sent.
 */
class ForceUpdateModel(val message: String? = null, val is_need_to_update: Boolean = false)
