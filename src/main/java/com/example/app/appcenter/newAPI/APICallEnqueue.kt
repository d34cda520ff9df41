package com.example.app.appcenter.newAPI

import android.content.Context
import app.network.ResultCallback
import app.network.RetrofitProvider
import com.example.app.appcenter.model.MoreAppMainModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import lib.moreapps.core.appcenter.utils.AppLauncher

/**
 * Fetches the more-apps list of AppLauncher's package off the main thread. The callback runs on
 * that background thread; cancelling the job drops the request.
 */
object APICallEnqueue {
    fun fetch(context: Context, job: Job, callback: ResultCallback<MoreAppMainModel>) {
        val api = RetrofitProvider.INSTANCE.createApi(context)
        CoroutineScope(Dispatchers.IO + job).launch {
            val response = try {
                api.fetchMoreApp(AppLauncher.packageName())
            } catch (e: Exception) {
                callback.onFailure(e.toString())
                return@launch
            }
            callback.onSuccess(response)
        }
    }
}
