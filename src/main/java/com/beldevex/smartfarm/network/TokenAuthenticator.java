/*
 * Lets OkHttp recover from a 401 by refreshing the access token and resending the request,
 * counting failed refreshes in a Retry-Count request header. The stored tokens are read and
 * written through PreferenceStore, which the header interceptor in ApiServiceFactory also reads.
 * Returning null tells OkHttp to stop and hand the 401 to the caller.
 */
package com.beldevex.smartfarm.network;

import com.beldevex.smartfarm.auth.RefreshTokenRequest;
import com.beldevex.smartfarm.auth.RefreshTokenResponse;
import com.beldevex.smartfarm.data.PreferenceStore;
import com.beldevex.smartfarm.data.remote.auth.TokenApi;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public final class TokenAuthenticator implements Authenticator {
	private final PreferenceStore preferences;

	public TokenAuthenticator(PreferenceStore allSharePreference) {
		this.preferences = allSharePreference;
	}

	@Override
	public Request authenticate(Route route, Response response) throws IOException {
		int retryCount = 0;

		String retryHeader = response.request().header("Retry-Count");
		if (retryHeader != null) {
			// A non-numeric Retry-Count makes parseInt throw NumberFormatException out of
			// authenticate.
			retryCount = Integer.parseInt(retryHeader);
		}

		// On 401 try to refresh the token, giving up after two attempts
		if (response.code() == 401 && retryCount < 2) {
			// One refresh at a time: a request that failed with an older token than the stored one
			// is sent again with the stored token instead of refreshing once more.
			synchronized (TokenAuthenticator.class) {
				// Header and stored token differ when another request refreshed the token while
				// this one was in flight; resending with the stored token avoids a second refresh
				// and leaves Retry-Count unchanged.
				if (!this.preferences.getBearerToken().trim().equals(response.request().header("Authorization"))) {
					return response.request().newBuilder().header("Authorization", this.preferences.getBearerToken()).build();
				}
				TokenApi tokenService = ApiServiceFactory.INSTANCE.provideTokenService(this.preferences);
				String refreshToken = this.preferences.getRefreshToken();
				// Runs synchronously inside the lock, so other 401s wait here until the new tokens
				// are stored.
				retrofit2.Response<RefreshTokenResponse> responseService = tokenService.refreshToken(new RefreshTokenRequest("refresh_token", refreshToken)).execute();
				Request originalRequest = response.request();
				if (responseService.isSuccessful()) {
					RefreshTokenResponse body = responseService.body();
					// A successful response with no body stores whatever the getters of an empty
					// RefreshTokenResponse return.
					RefreshTokenResponse responseToken = body != null ? body : new RefreshTokenResponse();
					this.preferences.setUserToken(responseToken.getAccessToken());
					this.preferences.setRefreshToken(responseToken.getRefreshToken());
					Request.Builder requestBuilder = originalRequest.newBuilder();
					requestBuilder.header("Accept-Language", this.preferences.getLocale());
					requestBuilder.header("Authorization", this.preferences.getBearerToken());
					return requestBuilder.build();
				} else {
					retryHeader = originalRequest.header("Retry-Count");
					int newRetryCount = 0;

					if (retryHeader != null) {
						newRetryCount = Integer.parseInt(retryHeader);
					}

					// Example: the first failed refresh finds no header and adds Retry-Count 1;
					// the next sets it to 2, and the following 401 then clears both tokens and
					// returns null.
					++newRetryCount;
					Request.Builder requestBuilder = originalRequest.newBuilder();
					// addHeader is used only when no Retry-Count was present; otherwise header()
					// replaces the value so one copy remains.
					if (retryCount <= 0) {
						requestBuilder.addHeader("Retry-Count", String.valueOf(newRetryCount));
					} else {
						requestBuilder.header("Retry-Count", String.valueOf(newRetryCount));
					}
					requestBuilder.header("Accept-Language", this.preferences.getLocale());
					requestBuilder.header("Authorization", this.preferences.getBearerToken());
					return requestBuilder.build();
				}
			}
		} else if (response.code() == 401 && retryCount >= 2) {
			this.preferences.setUserToken("");
			this.preferences.setRefreshToken("");
			return null;
		} else {
			// Any other status OkHttp passes in, such as a proxy 407, gets the same request back
			// unchanged.
			return response.request();
		}
	}
}
