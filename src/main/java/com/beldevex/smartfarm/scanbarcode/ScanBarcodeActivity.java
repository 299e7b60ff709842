/*
 * Shows a full-screen camera barcode scanner and hands the first decoded text back to the caller
 * as the "qr" extra with RESULT_OK, then closes. onCreate builds the scanner view and, on API 23
 * and up, asks for CAMERA permission if it is missing. onResume starts the camera only once the
 * permission is held, registering this activity to receive results, and onPause and onDestroy stop
 * it. cameraPermissionRequested is shared by requestCameraPermission and onResume so that resuming
 * after the system prompt does not raise the prompt again. A denial that allows a rationale shows
 * a dialog whose OK asks again.
 */
package com.beldevex.smartfarm.scanbarcode;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.zxing.Result;

public class ScanBarcodeActivity extends AppCompatActivity implements me.dm7.barcodescanner.zxing.ZXingScannerView.ResultHandler {

    private me.dm7.barcodescanner.zxing.ZXingScannerView scannerView;
    /**
     * Set to true before the first request and never reset in this class, so it stays true for the
     * life of the instance.
     */
    private boolean cameraPermissionRequested;

    /**
     * Cancel has no listener, so it only closes the dialog and nothing is requested again.
     */
    private void showDialog(String message, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("OK", okListener)
                .setNegativeButton("Cancel", null)
                .create()
                .show();
    }

    private boolean hasCameraPermission() {
        return ContextCompat.checkSelfPermission(getApplicationContext(),
                Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED;
    }

    private void requestCameraPermission() {
        cameraPermissionRequested = true;
        // Request code 1001 must match the case handled in onRequestPermissionsResult, or the
        // answer is ignored.
        ActivityCompat.requestPermissions(this, new String[]{Manifest
                .permission.CAMERA}, 1001);
    }

    /**
     * Runs only after onResume has registered this activity as the handler; the text goes back
     * under the "qr" key and finish ends the screen after the first result.
     */
    @Override
    public void handleResult(Result rawResult) {
        Log.d("QRCodeScanner", rawResult.getText());
        Log.d("QRCodeScanner", rawResult.getBarcodeFormat().toString());
        Intent intent = new Intent();
        intent.putExtra("qr", rawResult.getText());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("onCreate", "onCreate");
        scannerView = new me.dm7.barcodescanner.zxing.ZXingScannerView(this);
        setContentView(scannerView);
        // Runtime permissions exist only from API 23; the system prompt pauses the activity, and
        // the camera is started later in onResume once the permission is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!hasCameraPermission()) {
                requestCameraPermission();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // onResume starts the camera again.
        scannerView.stopCamera();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        scannerView.stopCamera();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        // Only request code 1001 is handled; any other code falls through with no action.
        switch (requestCode) {
            case 1001:
                // An empty result array means the request was cancelled before an answer, so
                // nothing is done.
                if (grantResults.length > 0) {
                    boolean cameraAccepted = grantResults[0]
                            == PackageManager.PERMISSION_GRANTED;
                    // On a grant nothing is started here; starting the camera is left to onResume.
                    if (cameraAccepted) {
                        Log.d("REQUEST_CAMERA", "Permission Granted, Now you can " +
                                "access camera");
                    } else {
                        Log.d("REQUEST_CAMERA", "Permission Denied, You cannot " +
                                "access and camera");
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // True when the user denied without choosing not to be asked again;
                            // when false, no further prompt comes from here.
                            if (shouldShowRequestPermissionRationale(Manifest
                                    .permission.CAMERA)) {
                                showDialog("You need to allow access to both the permissions",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog,
                                                                int which) {
                                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                                    // Calls the platform method directly, so
                                                    // cameraPermissionRequested is not touched, and the
                                                    // answer returns to this method under code 1001.
                                                    requestPermissions(new String[]{Manifest.permission
                                                                    .CAMERA},
                                                            1001);
                                                }
                                            }
                                        }
                                );
                                return;
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Below API 23 permissions are granted at install, so the check passes there.
        // check if we have camera permission
        if (hasCameraPermission()) {
            // Guards against a missing view before registering the handler and starting the
            // camera.
            if (scannerView == null) {
                scannerView = new me.dm7.barcodescanner.zxing.ZXingScannerView(this);
                setContentView(scannerView);
            }
            scannerView.setResultHandler(this); // Register ourselves as a
            // handler for scan results.
            scannerView.startCamera();

        } else if (!cameraPermissionRequested) {
            // Asked once per screen, so returning from a denial dialog does not ask again.
            requestCameraPermission();
        }
    }
}
