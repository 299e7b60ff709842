/*
 * Builds Retrofit service interfaces for the app's remote APIs, each backed by a new OkHttpClient.
 * Every provide method picks a client type and a base URL, then wraps them in a Retrofit instance
 * with a Gson converter. All clients share a header interceptor that reads the locale and bearer
 * token from PreferenceStore on each request, so a token saved later is used without rebuilding
 * the service. Clients from createAuthClient also carry TokenAuthenticator. On a 401 it refreshes
 * the token through the plainer client from provideTokenService.
 */
package com.beldevex.smartfarm.network;

import android.content.Context;

import com.beldevex.smartfarm.AppConfig;

import com.beldevex.smartfarm.data.PreferenceStore;
import com.beldevex.smartfarm.data.remote.core.CoreApi;
import com.beldevex.smartfarm.data.remote.auth.AuthApi;
import com.beldevex.smartfarm.data.remote.auth.TokenApi;
import com.beldevex.smartfarm.data.remote.device.DeviceApi;
import com.beldevex.smartfarm.data.remote.notification.NotificationApi;
import com.beldevex.smartfarm.data.remote.organization.OrganizationApi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ApiServiceFactory {
	/**
	 * Single shared factory, since the constructor is private; each provide call still builds new
	 * clients rather than reusing earlier ones.
	 */
	public static final ApiServiceFactory INSTANCE = new ApiServiceFactory();

	private ApiServiceFactory() {
	}

	private final Gson createGson() {
		// Dates are read and written as year-month-day, a literal T, then hours, minutes and
		// seconds, with no zone or fractional-second field in the pattern.
		return (new GsonBuilder()).setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create();
	}

	private final Retrofit createRetrofit(String baseUrl, OkHttpClient client) {
		return (new Retrofit.Builder()).baseUrl(baseUrl).client(client).addConverterFactory(GsonConverterFactory.create(this.createGson())).build();
	}



	// Adds the language and authorization headers to every request
	private final Interceptor createHeaderInterceptor(final PreferenceStore allSharePreference) {
		return new Interceptor() {
			@Override
			public final Response intercept(Interceptor.Chain chain) throws IOException {
				// OkHttp's addHeader appends rather than replaces, so a request that already
				// carries either header sends it twice.
				Request newRequest = chain.request().newBuilder()
						.addHeader("Accept-Language", allSharePreference.getLocale())
						.addHeader("Authorization", allSharePreference.getBearerToken())
						.build();
				return chain.proceed(newRequest);
			}
		};
	}

	private final OkHttpClient createHeaderClient(PreferenceStore allSharePreference) {
		OkHttpClient.Builder okHttpClient = (new OkHttpClient.Builder())
				.addInterceptor(this.createHeaderInterceptor(allSharePreference))
				.connectTimeout(30L, TimeUnit.SECONDS)
				.writeTimeout(30L, TimeUnit.SECONDS)
				.readTimeout(30L, TimeUnit.SECONDS);
		return okHttpClient.build();
	}

	/**
	 * Same as the header client plus TokenAuthenticator, so a 401 from any service built on this
	 * client triggers a token refresh and a resend.
	 */
	private final OkHttpClient createAuthClient(Context context, PreferenceStore allSharePreference) {
		OkHttpClient.Builder okHttpClient = (new OkHttpClient.Builder())
				.addInterceptor(this.createHeaderInterceptor(allSharePreference))
				.authenticator(new TokenAuthenticator(allSharePreference))
				.connectTimeout(30L, TimeUnit.SECONDS)
				.writeTimeout(30L, TimeUnit.SECONDS)
				.readTimeout(30L, TimeUnit.SECONDS);
		return okHttpClient.build();
	}

	public final AuthApi provideAccountService(Context context, PreferenceStore allSharePreference) {
		OkHttpClient client = this.createAuthClient(context, allSharePreference);
		// AuthApi, TokenApi, OrganizationApi and NotificationApi use the auth base URL; CoreApi
		// and DeviceApi use the core base URL.
		Retrofit retrofit = this.createRetrofit(AppConfig.authBaseUrl(), client);
		return retrofit.create(AuthApi.class);
	}

	public final TokenApi provideTokenService(PreferenceStore allSharePreference) {
		// Uses the client without an authenticator, so a 401 on the refresh call itself goes back
		// to TokenAuthenticator as a failed response instead of starting another refresh.
		OkHttpClient client = this.createHeaderClient(allSharePreference);
		Retrofit retrofit = this.createRetrofit(AppConfig.authBaseUrl(), client);
		return retrofit.create(TokenApi.class);
	}

	public final CoreApi provideProjectService(Context context, PreferenceStore allSharePreference) {
		OkHttpClient client = this.createAuthClient(context, allSharePreference);
		Retrofit retrofit = this.createRetrofit(AppConfig.coreBaseUrl(), client);
		return retrofit.create(CoreApi.class);
	}

	public final DeviceApi provideDeviceService(Context context, PreferenceStore allSharePreference) {
		OkHttpClient client = this.createAuthClient(context, allSharePreference);
		Retrofit retrofit = this.createRetrofit(AppConfig.coreBaseUrl(), client);
		return retrofit.create(DeviceApi.class);
	}

	public final OrganizationApi provideOrganizeService(Context context, PreferenceStore allSharePreference) {
		OkHttpClient client = this.createAuthClient(context, allSharePreference);
		Retrofit retrofit = this.createRetrofit(AppConfig.authBaseUrl(), client);
		return retrofit.create(OrganizationApi.class);
	}

	public final NotificationApi provideNotificationService(Context context, PreferenceStore allSharePreference) {
		OkHttpClient client = this.createAuthClient(context, allSharePreference);
		Retrofit retrofit = this.createRetrofit(AppConfig.authBaseUrl(), client);
		return retrofit.create(NotificationApi.class);
	}
}
