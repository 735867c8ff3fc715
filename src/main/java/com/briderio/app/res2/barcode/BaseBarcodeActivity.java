/*
 * Runs a camera preview with a barcode detector for a subclass that supplies only the layout,
 * which must hold a SurfaceView with id ResourceIds.preview. onCreate builds the detector and
 * camera but starts neither. The camera starts from surfaceCreated once permission is granted,
 * stops in surfaceDestroyed and is released in onDestroy. Detections arrive off the UI thread and
 * are posted back to it.
 */
package com.briderio.app.res2.barcode;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.res2.ResourceIds;

import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import java.io.IOException;

/**
 * Shows the camera in the layout's preview and returns the first barcode it detects as the extra
 * "Barcode", with RESULT_OK.
 */
public abstract class BaseBarcodeActivity extends AppCompatActivity implements SurfaceHolder.Callback {

    private static final int CAMERA_PERMISSION_REQUEST = 2;

    private CameraSource cameraSource;
    private SurfaceView preview;

    protected abstract int getLayoutResId();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        preview = findViewById(ResourceIds.preview);

        BarcodeDetector detector = new BarcodeDetector.Builder(this).build();
        detector.setProcessor(new Detector.Processor<Barcode>() {
            @Override
            public void release() {
            }

            @Override
            public void receiveDetections(Detector.Detections<Barcode> detections) {
                SparseArray<Barcode> barcodes = detections.getDetectedItems();
                // A frame with no barcode is ignored; with several, valueAt(0) takes the lowest
                // key, which is not necessarily the nearest on screen.
                if (barcodes.size() > 0) {
                    Barcode barcode = barcodes.valueAt(0);
                    // Later frames keep arriving until finish takes effect, but onBarcodeDetected
                    // returns once isFinishing is true, so only the first posted barcode sets the
                    // result.
                    runOnUiThread(() -> onBarcodeDetected(barcode));
                }
            }
        });
        cameraSource = new CameraSource.Builder(this, detector).setAutoFocusEnabled(true).build();
        preview.getHolder().addCallback(this);
    }

    private void onBarcodeDetected(Barcode barcode) {
        if (isFinishing()) {
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("Barcode", barcode));
        finish();
    }

    private void startCamera() {
        // Without permission it asks and returns; when permission is granted,
        // onRequestPermissionsResult brings control back here.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST);
            return;
        }
        try {
            cameraSource.start(preview.getHolder());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults, which Android gives when the request is interrupted, counts as a
        // denial.
        if (requestCode == CAMERA_PERMISSION_REQUEST && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        startCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Stops the camera each time the surface goes away, so surfaceCreated can start it again.
        cameraSource.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Release frees the camera and detector for good, so it runs only here.
        cameraSource.release();
    }
}
