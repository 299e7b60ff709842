/*
 * Receives ImageUploader results: the reply's data string, or an error message and code.
 */
package com.beldevex.smartfarm.imageupload;

public interface ImageUploadListener {

    public void onUploadSuccess(String data);
    public void onUploadError(String err, int code);

}
