/*
 * Passes the result of the more-apps request back to its TopsMoreAppsView. A successful model is
 * shown. A failed one becomes the no-package message or the generic error, and any transport
 * failure becomes the generic error.
 */
package com.example.app.appcenter.widgets

import android.util.Log
import com.example.app.appcenter.model.MoreAppMainModel
import lib.appcenter.moreapps.common.base.extensions.getStringValue
import lib.appcenter.moreapps.core.R
import app.network.ResultCallback

class MoreAppsResponseCallback(private val view: TopsMoreAppsView) :
    ResultCallback<MoreAppMainModel> {

    override fun onSuccess(response: MoreAppMainModel) {
        Log.e(view.logTag, "onSuccess: response::$response")

        Log.e(view.logTag, "onSuccess: response.status::${response.isSuccess}")
        if (response.isSuccess) {
            view.showData(response)
        } else {
            // The server message must match the localized no-package string exactly. Any other
            // message, null included, falls through to the generic fetch error.
            when (response.message == view.context.getStringValue(R.string.mah_pkg_not_exist)) {
                true -> view.showNoPackageError()
                else -> view.showFetchError()
            }
        }
    }

    override fun onFailure(message: String?) {
        Log.e(view.logTag, "onError: $message")
        view.showFetchError()
    }
}
