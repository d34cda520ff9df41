/*
 * Retrofit endpoint that issues a GET to a full URL given per call.
 */
package app.network2;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ApiService {

    @GET
    Call<ApiResponse> getResponse(@Url String url);
}
