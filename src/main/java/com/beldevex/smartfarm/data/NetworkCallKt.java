/*
 * Runs Retrofit calls synchronously and maps each outcome to an Either, then turns the failure
 * side into a FailedError with a localized message. safeApiCall yields Right with the transformed
 * body, Left ErrorApiException for HTTP errors whose error body parses or is empty, Left
 * JsonParseError when that body is malformed, and Left ErrorException with code -101 for anything
 * thrown. getError converts such an ApiError into a code and display text, delegating server
 * errors to ErrorMessages.
 */
package com.beldevex.smartfarm.data;

import android.content.Context;
import android.util.Log;

import com.beldevex.smartfarm.error.ApiError;
import com.beldevex.smartfarm.error.ErrorApiException;
import com.beldevex.smartfarm.error.ErrorException;
import com.beldevex.smartfarm.error.ErrorResponse;
import com.beldevex.smartfarm.error.FailedError;
import com.beldevex.smartfarm.error.JsonParseError;
import com.beldevex.smartfarm.error.NetworkDisConnection;
import com.beldevex.smartfarm.network.Either;
import com.beldevex.smartfarm.network.ResourceIds;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import kotlin.jvm.functions.Function1;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public final class NetworkCallKt {
    /**
     * Decodes the error body's character stream with a new Gson instance, consuming the stream.
     * Malformed JSON throws JsonParseException, which safeApiCall catches.
     */
    public static final ErrorResponse parseErrorBody(ResponseBody errorBody) {
        return (new Gson()).fromJson(errorBody.charStream(), ErrorResponse.class);
    }

    public static final FailedError getError(ApiError apiError, Context context) {
        FailedError result;
        if (apiError instanceof NetworkDisConnection) {
            NetworkDisConnection disconnection = (NetworkDisConnection)apiError;
            // A disconnection keeps its own code and resolves its own message resource.
            result = new FailedError(disconnection.getErrorCode(), context.getString(disconnection.getResMessage()));
        } else if (apiError instanceof ErrorApiException) {
            ErrorApiException apiException = (ErrorApiException)apiError;
            // The ErrorResponse code is passed where a status code is expected; a response
            // without a title gets the 400–500 texts when that code matches one of them.
            String message = ErrorMessages.getErrorMessage(
                    apiException.getErrorResponse().getCode(),
                    context,
                    apiException.getErrorResponse().getTitle() != null ? apiException.getErrorResponse() : null
            );
            // The code appears in both fields: title null with code 404 gives the error_404 text
            // followed by " ; 404", while title "Timeout" with code 7 gives "Timeout (7) ; 7".
            result = new FailedError(
                    apiException.getErrorResponse().getCode(),
                    message + " ; " + apiException.getErrorResponse().getCode()
            );
        } else if (apiError instanceof JsonParseError) {
            JsonParseError parseError = (JsonParseError)apiError;
            // Shows the JSON-error text with the HTTP status kept by safeApiCall, e.g. status 502
            // gives the error_json_ex text followed by " : 502".
            result = new FailedError(
                    parseError.getCode(),
                    context.getString(ResourceIds.error_json_ex) + " : " + parseError.getCode()
            );
        } else if (apiError instanceof ErrorException) {
            ErrorException errorException = (ErrorException)apiError;
            result = new FailedError(
                    errorException.getCode(),
                    context.getString(ResourceIds.error_json_ex) + " : " + errorException.getCode()
            );
        } else {
            // Any other ApiError gets code -101 and its cause's message. With no cause,
            // String.valueOf turns the null into the text "null".
            Throwable cause = apiError.getCause();
            result = new FailedError(
                    -101,
                    String.valueOf(cause != null ? cause.getMessage() : null)
            );
        }

        return result;
    }

    // Executes the call synchronously; success goes to Right, any failure to Left
    public static final <T, R> Either<ApiError, R> safeApiCall(Call<T> call, Function1<? super T, ? extends R> transform, T defaultData) {
        Either result;
        try {
            // execute() blocks the calling thread until the response arrives, and I/O failures
            // surface as exceptions handled by the outer catch.
            Response<T> response = call.execute();
            if (response.isSuccessful()) {
                T body = response.body();
                // A successful response without a body, such as a 204, falls back to defaultData,
                // so transform receives defaultData, which may itself be null.
                if (body == null) {
                    body = defaultData;
                }

                // An exception thrown inside transform is also caught by the outer handler and
                // becomes an ErrorException.
                result = new Either.Right(transform.invoke(body));
            } else {
                Either.Left failure;
                try {
                    ErrorResponse errorResponse;
                    ResponseBody errorBody = response.errorBody();
                    if (errorBody != null) {
                        errorResponse = parseErrorBody(errorBody);
                    } else {
                        errorResponse = null;
                    }

                    // An empty error body still produces an ErrorApiException, carrying an
                    // ErrorResponse with the HTTP status as its code.
                    if (errorResponse == null) {
                        errorResponse = new ErrorResponse(response.code());
                    }

                    failure = new Either.Left(new ErrorApiException(errorResponse));
                } catch (JsonParseException parseException) {
                    Log.d("errorJsonParse", String.valueOf(parseException.getMessage()));
                    // Here the HTTP status is kept as the code, unlike the fixed -101 used by the
                    // outer handler.
                    failure = new Either.Left(new JsonParseError(response.code()));
                }

                result = failure;
            }
        } catch (Throwable throwable) {
            Log.d("errorException", String.valueOf(throwable.getMessage()));
            // Every thrown failure gets the fixed code -101, whether it comes from the network
            // call, from transform, or from error-body parsing other than JsonParseException.
            result = new Either.Left(new ErrorException(throwable, -101));
        }

        return result;
    }
}
