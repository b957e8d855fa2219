/*
 * Records the microphone as AMR-NB into outputFile, which must be set before start; stop ends and
 * releases the recorder, so a later start builds a fresh one.
 */
package support;

import android.media.MediaRecorder;

import java.io.File;

/** Records the microphone into {@link #outputFile}, so the decibel meter can read the maximum amplitude. */
public final class SoundRecorder {
    public File outputFile;
    public MediaRecorder mediaRecorder;

    /** Starts recording; false when the recorder cannot start. */
    public boolean start() {
        // With no file to write to, fails before any recorder is made.
        if (outputFile == null) {
            return false;
        }
        try {
            mediaRecorder = new MediaRecorder();
            // MediaRecorder needs this order, source, format, encoder, file, prepare, start; any
            // other order throws.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mediaRecorder.setOutputFile(outputFile.getAbsolutePath());
            mediaRecorder.prepare();
            mediaRecorder.start();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // Releases the half-set-up recorder, leaving mediaRecorder null.
            stop();
            return false;
        }
    }

    public void stop() {
        if (mediaRecorder != null) {
            try {
                // stop throws when nothing valid was recorded; the error is ignored so release
                // still runs.
                mediaRecorder.stop();
            } catch (Exception ignored) {
            }
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }
}
