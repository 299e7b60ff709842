/*
 * Checks how ErrorMessages turns a status code and an optional parsed error body into text, and
 * how safeApiCall with getError keeps the status when the body is empty. Robolectric supplies the
 * Application for string resources, and Koin's global context is stopped after each test so the
 * next Application start finds it empty.
 */
package com.beldevex.smartfarm.data;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.beldevex.smartfarm.error.ApiError;
import com.beldevex.smartfarm.error.ErrorResponse;
import com.beldevex.smartfarm.network.Either;
import com.google.gson.Gson;

import java.lang.reflect.Proxy;

import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContextKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Call;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class ErrorMessagesTest {

    @After
    public void stopKoin() {
        GlobalContextKt.stopKoin();
    }

    @Test
    public void statusCodesAndErrorBodiesGiveTheirTexts() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Bad request (400)", ErrorMessages.getErrorMessage(400, context, null));
        assertEquals("Please sign in again (401)", ErrorMessages.getErrorMessage(401, context, null));
        assertEquals("Access denied (403)", ErrorMessages.getErrorMessage(403, context, null));
        assertEquals("Not found (404)", ErrorMessages.getErrorMessage(404, context, null));
        assertEquals("Server error (500)", ErrorMessages.getErrorMessage(500, context, null));
        // 418 has no mapped text, so the generic message comes back with no code appended.
        assertEquals("Unknown error", ErrorMessages.getErrorMessage(418, context, null));

        ErrorResponse body = new Gson().fromJson("{\"code\":409,\"title\":\"Serial already used\"}", ErrorResponse.class);
        // A body with a title takes precedence over the status table and is shown with the status
        // in parentheses. Without a title, as the next case shows, 409 falls back to the generic
        // text.
        assertEquals("Serial already used (409)", ErrorMessages.getErrorMessage(409, context, body));
        ErrorResponse untitled = new Gson().fromJson("{\"code\":409}", ErrorResponse.class);
        assertEquals("Unknown error", ErrorMessages.getErrorMessage(409, context, untitled));
    }

    @Test
    public void aCallFailingWithAnEmptyBodyKeepsItsStatus() {
        // The proxy handler returns a 401 response with an empty body for any method called on it,
        // so the call fails without a network.
        @SuppressWarnings("unchecked")
        Call<Object> call = (Call<Object>) Proxy.newProxyInstance(Call.class.getClassLoader(), new Class<?>[]{Call.class},
                (proxy, method, args) -> Response.error(401, ResponseBody.create(null, "")));
        Either<ApiError, Object> result = NetworkCallKt.safeApiCall(call, body -> body, null);
        ApiError error = ((Either.Left<ApiError, Object>) result).getValue();
        // The expected message joins the mapped text and the status with " ; ", which shows that
        // the 401 survives a body with nothing to parse.
        assertEquals("Please sign in again (401) ; 401",
                NetworkCallKt.getError(error, RuntimeEnvironment.getApplication()).getMessage());
    }
}
