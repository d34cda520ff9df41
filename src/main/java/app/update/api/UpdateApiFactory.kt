/*
 * Declares the forced-update endpoint and builds its Retrofit client. The base URL comes from the
 * update_base_url string resource, Gson parses JSON bodies into ForceUpdateModel, and each call
 * returns a Deferred for a coroutine to await.
 */
package app.update.api

import android.content.Context
import com.free.wifi.internet.network.finder.R
import com.free.wifi.internet.network.finder.retrofit.model.ForceUpdateModel
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface UpdateApi {
    /** GET {base}{packageName}?version=2.3 */
    @GET("{packageName}")
    fun checkUpdate(@Path("packageName") packageName: String, @Query("version") version: Double): Deferred<Response<ForceUpdateModel>>
}

class UpdateApiFactory {
    /**
     * Each call builds a new Retrofit instance. Retrofit rejects a base URL that does not end in a
     * slash.
     */
    fun create(context: Context): UpdateApi = Retrofit.Builder()
        .baseUrl(context.getString(R.string.update_base_url))
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(CoroutineCallAdapterFactory())
        .build()
        .create(UpdateApi::class.java)
}
