/*
 * Each save overwrites the single stored response with Gson's JSON for it; load parses that JSON
 * back and returns null when nothing has been saved yet.
 */
package lib.moreapps.core.appcenter.utils

import android.content.Context
import com.example.app.appcenter.model.MoreAppMainModel
import com.google.gson.Gson

/**
 * Keeps the last more-apps response (as JSON in private preferences) for showing it offline.
 */
object AppDataStore {
    private const val PREFS = "more_apps"
    private const val KEY_RESPONSE = "last_response"

    fun save(context: Context, response: MoreAppMainModel) {
        // apply writes asynchronously, but a load in the same process right afterwards still sees
        // the new value in memory.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putString(KEY_RESPONSE, Gson().toJson(response)).apply()
    }

    fun load(context: Context): MoreAppMainModel? =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_RESPONSE, null)
            ?.let { Gson().fromJson(it, MoreAppMainModel::class.java) }
}
