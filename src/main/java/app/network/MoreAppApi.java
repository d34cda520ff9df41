/*
 * Retrofit endpoint that fetches the more-apps model for one package.
 */
package app.network;

import com.example.app.appcenter.model.MoreAppMainModel;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface MoreAppApi {
    /**
     * packageName forms the whole relative path, URL-encoded by Retrofit; the Continuation makes
     * the call suspend until the parsed MoreAppMainModel arrives.
     */
    @GET("{packageName}")
    Object fetchMoreApp(@Path("packageName") String packageName, Continuation<? super MoreAppMainModel> continuation);
}
