package com.beldevex.smartfarm.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.beldevex.smartfarm.data.PreferenceStore;
import com.beldevex.smartfarm.model.dataObject.UserProfile;
import com.beldevex.smartfarm.stub.BackendStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class TokenAuthenticatorTest {
    private BackendStub backend;
    private PreferenceStore store;

    @Before
    public void signIn() {
        backend = BackendStub.startAndPoint();
        store = new PreferenceStore(RuntimeEnvironment.getApplication());
        String[] tokens = backend.issueTokens("0811111111");
        store.setUserToken(tokens[0]);
        store.setRefreshToken(tokens[1]);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    private Response<UserProfile> fetchProfile() throws Exception {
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
    public void aRefusedRefreshClearsTheStoredTokens() throws Exception {
        backend.expireAccessTokens();
        backend.revokeRefreshTokens();

        Response<UserProfile> response = fetchProfile();

        assertEquals(401, response.code());
        assertEquals("", store.getUserToken());
        assertEquals("", store.getRefreshToken());
    }
}
