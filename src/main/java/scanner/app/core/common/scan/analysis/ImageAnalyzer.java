/*
 * Runs each CameraX analysis frame through an ML Kit barcode scanner limited to QR and Aztec
 * codes, and reports any codes found to a three-argument callback along with the frame's width and
 * height. analyze builds the input image with the frame's rotation, then the task's listeners
 * deliver results, send failures to onError and finally close the frame. One scanner client is
 * shared by all frames and is closed after the first non-empty result is delivered.
 */
package scanner.app.core.common.scan.analysis;

import android.annotation.SuppressLint;
import android.media.Image;
import android.util.Size;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScannerOptions;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ImageAnalyzer implements ImageAnalysis.Analyzer {

    public final Function3<List<? extends Barcode>, Integer, Integer, Unit> listener;

    public final BarcodeScanner detector;

    public final BarcodeScannerOptions config;

    public ImageAnalyzer(Function3<? super List<? extends Barcode>, ? super Integer,
            ? super Integer, Unit> listener) {

        super();

        // The double cast through the raw type narrows the wildcard parameter type to the field's
        // exact type; it is an unchecked cast.
        this.listener = (Function3<List<? extends Barcode>, Integer, Integer, Unit>) (Function3) listener;

        BarcodeScannerOptions.Builder builder = new BarcodeScannerOptions.Builder();

        builder.setBarcodeFormats(Barcode.FORMAT_QR_CODE, Barcode.FORMAT_AZTEC);

        config = builder.build();

        detector = BarcodeScanning.getClient(config);

    }

    public final static void notifyResults(ImageAnalyzer analyzer, ImageProxy imageProxy, List<? extends Barcode> list) {

        List<? extends Barcode> results = list;

        // An empty list means no code was found in this frame, so the callback is skipped.
        if (results.size() > 0) {

            analyzer.listener.invoke(results, imageProxy.getWidth(), imageProxy.getHeight());

            // The shared scanner client is closed right after the first decoded frame is reported.
            analyzer.detector.close();
        }
    }

    public final static void closeImage(ImageProxy imageProxy, Task<?> task) {

        imageProxy.close();
    }

    public static final void onError(Exception e) {

    }

    @Override
    public Size getDefaultTargetResolution() {

        return ImageAnalysis.Analyzer.super.getDefaultTargetResolution();
    }

    @Override
    @SuppressLint(value = {"UnsafeExperimentalUsageError", "UnsafeOptInUsageError"})
    public void analyze(ImageProxy imageProxy) {

        Image image = imageProxy.getImage();

        if (image == null) {

            // A frame without a media image still has to be closed, otherwise CameraX keeps
            // holding the buffer and stops delivering new frames.
            imageProxy.close();

            return;
        }

        InputImage inputImage = InputImage.fromMediaImage(image, imageProxy.getImageInfo().getRotationDegrees());

        final Task<List<Barcode>> result = detector.process(inputImage);

        result.addOnSuccessListener((OnSuccessListener<List<? extends Barcode>>) (barcodes) -> notifyResults(this, imageProxy, barcodes));

        result.addOnFailureListener((e) -> onError(e));

        // The complete listener fires after both success and failure, so every processed frame is
        // closed here; closing it earlier would release the buffer while ML Kit may still be
        // reading it.
        result.addOnCompleteListener((task) -> closeImage(imageProxy, task));
    }

}
