// Stand-in for ML Kit (com.google.mlkit.vision.barcode.BarcodeScanning), whose on-device models can't run on this
// host: its scanners hand the image's luminance on to the ZXing decoder (com.google.zxing:core).
package com.google.mlkit.vision.barcode;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;

/**
 * ML Kit scanners detect many barcode formats and can return several barcodes from one image, but
 * scanners from this stub look only for QR, Aztec, Data Matrix and PDF417 and return at most one
 * barcode.
 */
public final class BarcodeScanning {
    private static final int[] MLKIT_FORMATS = {Barcode.FORMAT_QR_CODE, Barcode.FORMAT_AZTEC,
            Barcode.FORMAT_DATA_MATRIX, Barcode.FORMAT_PDF417};
    private static final BarcodeFormat[] ZXING_FORMATS = {BarcodeFormat.QR_CODE, BarcodeFormat.AZTEC,
            BarcodeFormat.DATA_MATRIX, BarcodeFormat.PDF_417};

    private BarcodeScanning() {
    }

    public static BarcodeScanner getClient(BarcodeScannerOptions options) {
        return new ZxingScanner(options.getFormats());
    }

    private static final class ZxingScanner implements BarcodeScanner {
        private final MultiFormatReader reader = new MultiFormatReader();
        private boolean closed;

        ZxingScanner(int formats) {
            EnumSet<BarcodeFormat> wanted = EnumSet.noneOf(BarcodeFormat.class);
            for (int i = 0; i < MLKIT_FORMATS.length; i++) {
                if (formats == Barcode.FORMAT_ALL_FORMATS || (formats & MLKIT_FORMATS[i]) != 0) {
                    wanted.add(ZXING_FORMATS[i]);
                }
            }
            Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
            hints.put(DecodeHintType.POSSIBLE_FORMATS, wanted);
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            reader.setHints(hints);
        }

        @Override
        public synchronized Task<List<Barcode>> process(InputImage image) {
            if (closed) {
                return Tasks.forException(new IllegalStateException("This detector is already closed!"));
            }
            // The image's rotation is ignored here, while ML Kit takes it into account when it
            // detects.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(image.getLuminance(), image.getWidth(),
                    image.getHeight(), 0, 0, image.getWidth(), image.getHeight(), false);
            try {
                Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
                List<Barcode> found = new ArrayList<>();
                found.add(new Barcode(toMlKit(result.getBarcodeFormat()), result.getText()));
                return Tasks.forResult(found);
            } catch (NotFoundException e) {
                return Tasks.forResult(Collections.emptyList());
            } catch (ReaderException e) {
                return Tasks.forException(e);
            } finally {
                reader.reset();
            }
        }

        private static int toMlKit(BarcodeFormat format) {
            for (int i = 0; i < ZXING_FORMATS.length; i++) {
                if (ZXING_FORMATS[i] == format) {
                    return MLKIT_FORMATS[i];
                }
            }
            return Barcode.FORMAT_ALL_FORMATS;
        }

        @Override
        public synchronized void close() {
            closed = true;
        }
    }
}
