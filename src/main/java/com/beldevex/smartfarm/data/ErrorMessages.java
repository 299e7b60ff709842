/*
 * Turns an HTTP-style status code and an optional server ErrorResponse into user-facing text taken
 * from string resources.
 */
package com.beldevex.smartfarm.data;

import android.content.Context;

import com.beldevex.smartfarm.error.ErrorResponse;
import com.beldevex.smartfarm.network.ResourceIds;

public class ErrorMessages {
    public static String getErrorMessage(int statusCode, Context context, ErrorResponse errorResponse) {
        String errorText = context.getString(ResourceIds.error_unknown);
        // Without a server response, the code picks the resource: 400, 401, 403, 404 and 500 each
        // have their own text, and any other code gets the unknown-error text.
        if (errorResponse == null) {
            switch (statusCode) {
                case 400:
                    errorText = context.getString(ResourceIds.error_400);
                    break;
                case 401:
                    errorText = context.getString(ResourceIds.error_401);
                    break;
                case 403:
                    errorText = context.getString(ResourceIds.error_403);
                    break;
                case 404:
                    errorText = context.getString(ResourceIds.error_404);
                    break;
                case 500:
                    errorText = context.getString(ResourceIds.error_500);
                    break;
                default:
                    errorText = context.getString(ResourceIds.error_unknown);
                    break;
            }
        }
        // A titled response replaces whatever was chosen, e.g. title "Timeout" with code 7 gives
        // "Timeout (7)". A response without a title skips the switch and keeps the unknown-error
        // text.
        if (errorResponse != null && errorResponse.getTitle() != null){
            errorText =  errorResponse.getTitle()+" ("+errorResponse.getCode()+")";
        }

        return errorText;
    }

}
