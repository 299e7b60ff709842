/*
 * Drives a real Retrofit account service from ApiServiceFactory against the backend to check the
 * refresh-token flow. Each test signs in first, then makes the backend expire access tokens or
 * revoke refresh tokens. It then inspects the response, the tokens in the preference store and the
 * backend's request log.
 */
package com.beldevex.smartfarm.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.beldevex.smartfarm.AppTest;
import com.beldevex.smartfarm.data.PreferenceStore;
import com.beldevex.smartfarm.model.dataObject.UserProfile;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Response;

public class TokenAuthenticatorTest extends AppTest {
    private PreferenceStore store;

    @Before
    public void signInFirst() {
        signIn("0811111111");
        // This store reads the same preferences that signIn wrote, and the service is built with
        // it, so tokens the client replaces show up here.
        store = preferences();
    }

    private Response<UserProfile> fetchProfile() throws Exception {
        // A new service is built for each call. execute() runs synchronously on the calling
        // thread, which lets the parallel test call it from a pool.
        return ApiServiceFactory.INSTANCE.provideAccountService(RuntimeEnvironment.getApplication(), store)
                .getProfile().execute();
    }

    @Test
    public void anExpiredTokenIsRefreshedAndTheRequestRepeated() throws Exception {
        String expired = store.getUserToken();
        backend.expireAccessTokens();

        Response<UserProfile> response = fetchProfile();

        assertTrue(response.isSuccessful());
        assertEquals("0811111111", response.body().getData().getUsername());
        assertNotEquals(expired, store.getUserToken());
        assertTrue(backend.requests().contains("POST /api/auth/refresh-token"));
    }

    @Test
    public void parallelRequestsWithAnExpiredTokenShareOneRefresh() throws Exception {
        backend.expireAccessTokens();
        ExecutorService threads = Executors.newFixedThreadPool(4);
        List<Future<Response<UserProfile>>> answers = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            // All four fetches start with the expired token, and the frequency check below expects
            // exactly one refresh POST among them.
            answers.add(threads.submit(this::fetchProfile));
        }
        for (Future<Response<UserProfile>> answer : answers) {
            assertTrue(answer.get().isSuccessful());
        }
        threads.shutdown();
        assertEquals(1, Collections.frequency(backend.requests(), "POST /api/auth/refresh-token"));
    }

    @Test
    public void aRefusedRefreshClearsTheStoredTokens() throws Exception {
        backend.expireAccessTokens();
        backend.revokeRefreshTokens();

        Response<UserProfile> response = fetchProfile();

        assertEquals(401, response.code());
        // After a refused refresh, both tokens read back as empty strings rather than null.
        assertEquals("", store.getUserToken());
        assertEquals("", store.getRefreshToken());
    }

    @Test
    public void aRequestAfterTheTokensWereClearedEndsInA401() throws Exception {
        backend.expireAccessTokens();
        backend.revokeRefreshTokens();
        fetchProfile();
        int before = Collections.frequency(backend.requests(), "GET /api/auth/profile");

        Response<UserProfile> response = fetchProfile();

        assertEquals(401, response.code());
        // The fetch after clearing must end rather than retry without limit, so at most three
        // further profile requests are allowed, counted as a difference from before.
        assertTrue(Collections.frequency(backend.requests(), "GET /api/auth/profile") - before <= 3);
    }
}
