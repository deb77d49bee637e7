/*
 * Works like ProgressRequestBody but sends only the file's tail from startPosition, so an upload
 * can resume. The declared length is the file length minus that offset. Reported progress is
 * absolute (offset plus bytes sent this time), so a listener can compare it directly with the full
 * file size.
 */
package com.js.lib_cache.retrofit;

import com.js.lib_cache.listener.ProgressListener;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Source;

public class ProgressRequestContinueBody extends RequestBody {

    private static final int DEFAULT_BUFFER_SIZE = 1024 * 4;

    private File file;
    //进度回调接口
    private ProgressListener listener;
    private MediaType mediaType;
    /**
     * Expected to lie between 0 and the file length. A larger value makes contentLength negative,
     * and the skip below fails.
     */
    private long startPosition;

    public ProgressRequestContinueBody(File file, ProgressListener listener, MediaType mediaType, long startPosition) {
        this.file = file;
        this.listener = listener;
        this.mediaType = mediaType;
        this.startPosition = startPosition;
    }

    public long getStartPosition() {
        return startPosition;
    }

    @Override
    public long contentLength() {
        // For example, a 10,000-byte file with startPosition 6,000 declares 4,000 bytes.
        return file.length() - startPosition;
    }

    @Override
    public MediaType contentType() {
        return mediaType;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // As in ProgressRequestBody, the logging interceptor's in-memory Buffer gets nothing, so the
        // file is read, and its progress reported, once.
        if (sink instanceof Buffer) {
            return;
        }
        Source source = null;
        try {
            source = Okio.source(file);
            BufferedSource bufferedSource = Okio.buffer(source);
            // The skip throws EOFException if the file is shorter than startPosition. The catch
            // below logs it and rethrows it.
            bufferedSource.skip(startPosition);
            Buffer buf = new Buffer();
            long totalBytesRead = 0;
            // Reads go through bufferedSource rather than source, because skipping may already
            // have pulled bytes into its buffer.
            for (long readBytes; (readBytes = bufferedSource.read(buf, DEFAULT_BUFFER_SIZE)) != -1; ) {
                sink.write(buf, readBytes);
                // With startPosition 6,000 and a first chunk of 4,000 bytes, the listener receives
                // 10,000.
                totalBytesRead += readBytes;
                //调用进度监听回调方法
                listener.onProgress(startPosition + totalBytesRead);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The request fails with the real read or write error instead of a truncated body.
            throw e;
        } finally {
            // Closing the raw file source releases the file handle. The buffered wrapper holds
            // only memory.
            if (source != null) {
                try {
                    source.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
