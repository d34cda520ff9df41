/*
 * Builds the Retrofit client for MoreAppApi. The base URL and the Authorization value are
 * Base64-encoded string resources, decoded as UTF-8 by decodeBase64. createApi calls
 * createRetrofit, which sets the base URL, an OkHttp client, a default Gson converter and a
 * coroutine call adapter. The auth interceptor decodes the key again on every request and adds it
 * as a header. The object holds no state, and each helper takes the Context it needs, so every
 * createApi call builds fresh clients.
 */
package app.network;

import android.content.Context;
import android.util.Base64;

import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory;

import app.appcenter.R;
import app.base.fragment.utils.DrawableUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitProvider {
    /**
     * The static addAuthorizationHeader reaches getAuthorizationKey through this instance.
     */
    public static final RetrofitProvider INSTANCE = new RetrofitProvider();

    public final String getAuthorizationKey(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        return decodeBase64(DrawableUtils.getString(context, R.string.mah_authorization_url));
    }

    /**
     * Base64.decode runs outside the try, so malformed input throws its IllegalArgumentException
     * to the caller; failures inside the try return an empty string.
     */
    public final String decodeBase64(String encoded) {
        Intrinsics.checkNotNullParameter(encoded, "<this>");
        byte[] decode = Base64.decode(encoded, Base64.DEFAULT);
        Intrinsics.checkNotNullExpressionValue(decode, "decode(this, Base64.DEFAULT)");
        try {
            try {
                if (false) {
                    throw (UnsupportedEncodingException) null;
                }
                Charset forName = Charset.forName("UTF-8");
                Intrinsics.checkNotNullExpressionValue(forName, "forName(\"UTF-8\")");
                return new String(decode, forName);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return "";
            }
        } catch (Throwable t) {
            // Any other failure falls through to an empty result.
        }
        return "";
    }

    public final String getBaseUrl(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        return decodeBase64(DrawableUtils.getString(context, R.string.mah_base_url_apps));
    }

    /**
     * Nothing is cached; every call builds a new Retrofit and new OkHttp clients.
     */
    public final MoreAppApi createApi(Context context) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        MoreAppApi api = createRetrofit(context).create(MoreAppApi.class);
        Intrinsics.checkNotNullExpressionValue(api, "getMainClientBuilder.cre…APIInterface::class.java)");
        return api;
    }

    public final Retrofit createRetrofit(Context context) {
        Retrofit.Builder builder = new Retrofit.Builder();
        // Retrofit rejects a decoded value that is not an absolute URL, or one with path segments
        // that lacks a trailing slash.
        builder.baseUrl(getBaseUrl(context));
        builder.client(buildClient(createLoggingInterceptor()));
        builder.client(createHttpClient());
        builder.client(buildClient(createAuthInterceptor(context)));
        // A default Gson maps the JSON response onto MoreAppMainModel by field name.
        builder.addConverterFactory(GsonConverterFactory.create(new GsonBuilder().create()));
        // Lets the Continuation-based fetchMoreApp be called as a coroutine.
        builder.addCallAdapterFactory(CoroutineCallAdapterFactory.Companion.create());
        Retrofit retrofit = builder.build();
        Intrinsics.checkNotNullExpressionValue(retrofit, "Builder()\n              \u2026                 .build()");
        return retrofit;
    }

    /**
     * Keeps the Context so the key can be read from resources on each request.
     */
    public final Interceptor createAuthInterceptor(final Context context) {
        return new Interceptor() {
            @Override
            public final Response intercept(Interceptor.Chain chain) throws IOException {
                return RetrofitProvider.addAuthorizationHeader(context, chain);
            }
        };
    }

    /**
     * Copies the outgoing request with one more header and passes it down the chain; IOException
     * from proceed reaches the caller.
     */
    public static final Response addAuthorizationHeader(Context context, Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(context, "$this_headerAuthorizationInterceptor");
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        Headers.Builder headersBuilder = request.headers().newBuilder();
        // add appends rather than replaces, so an Authorization header already on the request
        // stays and a second one follows it.
        headersBuilder.add("Authorization", INSTANCE.getAuthorizationKey(context));
        Headers headers = headersBuilder.build();
        Request.Builder requestBuilder = request.newBuilder();
        requestBuilder.headers(headers);
        return chain.proceed(requestBuilder.build());
    }

    /**
     * callTimeout bounds the whole call, so a call that takes longer than one second in total
     * fails even if each read stays within five seconds.
     */
    public final OkHttpClient createHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.callTimeout(1L, timeUnit);
        builder.connectTimeout(1L, timeUnit);
        builder.readTimeout(5L, timeUnit);
        builder.writeTimeout(5L, timeUnit);
        return builder.build();
    }

    public final HttpLoggingInterceptor createLoggingInterceptor() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // BODY logs request and response lines, headers and full bodies.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return httpLoggingInterceptor;
    }

    /**
     * Wraps one application interceptor in a new client that otherwise uses the OkHttp defaults,
     * including its timeouts.
     */
    public final OkHttpClient buildClient(Interceptor interceptor) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(interceptor);
        return builder.build();
    }
}
