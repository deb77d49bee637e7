// Stand-in for android-transcoder (ypresto MediaTranscoder, not served; encoding needs the device's
// codecs): writes the output as a copy of the input on a worker thread and reports the end on the
// main thread.
package videotranscoder;

import android.os.Handler;
import android.os.Looper;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import videoformat.TranscodeOptions;

public class VideoTranscoder {

    private static final VideoTranscoder INSTANCE = new VideoTranscoder();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static VideoTranscoder getInstance() {
        return INSTANCE;
    }

    public interface TranscodeCallback {
        void onTranscodeProgress(double progress);

        void onTranscodeCompleted();

        void onTranscodeCanceled();

        void onTranscodeFailed(Exception exception);
    }

    /**
     * An unreadable input throws here; write failures come back through onTranscodeFailed, and
     * cancelling the returned Future through onTranscodeCanceled.
     */
    public Future<?> transcodeVideo(String inPath, String outPath, TranscodeOptions options,
                                    TranscodeCallback callback) throws IOException {
        InputStream input = new FileInputStream(inPath);
        Handler main = new Handler(Looper.getMainLooper());
        return executor.submit(() -> {
            try (InputStream in = input; OutputStream out = new FileOutputStream(outPath)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (Thread.interrupted()) {
                        throw new InterruptedIOException();
                    }
                    out.write(buffer, 0, n);
                }
                main.post(() -> {
                    callback.onTranscodeProgress(1.0);
                    callback.onTranscodeCompleted();
                });
            } catch (InterruptedIOException e) {
                main.post(callback::onTranscodeCanceled);
            } catch (Exception e) {
                main.post(() -> callback.onTranscodeFailed(e));
            }
        });
    }
}
