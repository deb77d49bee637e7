/*
 * Streams a whole file as an OkHttp request body. It reports the running byte total to a
 * ProgressListener after each chunk of at most 4 KiB. When the sink is an in-memory okio Buffer,
 * writeTo does nothing, so a copy made for inspection neither reads the file nor fires progress.
 */
package com.js.lib_cache.retrofit;

import com.js.lib_cache.listener.ProgressListener;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class ProgressRequestBody extends RequestBody {

    private static final int DEFAULT_BUFFER_SIZE = 1024 * 4;

    private File file;
    private ProgressListener listener;
    private MediaType mediaType;

    public ProgressRequestBody(File file, ProgressListener listener, MediaType mediaType) {
        this.file = file;
        this.listener = listener;
        this.mediaType = mediaType;
    }

    @Override
    public long contentLength() {
        // Read at call time, so the file must not change before writeTo runs, or the bytes sent
        // differ from the declared length.
        return file.length();
    }

    @Override
    public MediaType contentType() {
        return mediaType;
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Only a real network sink gets the file. A Buffer sink receives an empty body.
        if (!(sink instanceof Buffer)) {
            Source source = null;
            try {
                source = Okio.source(file);
                Buffer buf = new Buffer();
                long totalBytesRead = 0;
                // Each read moves up to 4096 bytes into buf and returns -1 at end of file. For a
                // 10,000-byte file, progress is typically reported as 4096, 8192, then 10000.
                for (long readBytes; (readBytes = source.read(buf, DEFAULT_BUFFER_SIZE)) != -1; ) {
                    // Writing with the read count drains buf, so it is empty again before the next
                    // read.
                    sink.write(buf, readBytes);
                    totalBytesRead += readBytes;
                    //调用进度监听回调方法
                    listener.onProgress(totalBytesRead);
                }
            } catch (Exception e) {
                e.printStackTrace();
                // The request fails with the real read or write error instead of a truncated body.
                throw e;
            } finally {
                // A close failure is only logged, so it cannot replace an error already being
                // thrown.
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
}
