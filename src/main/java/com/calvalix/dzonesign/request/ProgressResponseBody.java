/*
 * Wraps an OkHttp response body so that reading it reports download progress to a listener.
 * Content type and length are passed straight through from the wrapped body. source() wraps the
 * body's source once in a counting ForwardingSource and caches the buffered result. Each read then
 * hands the running byte total, the body's declared length and an end-of-stream flag to
 * onProgress.
 */
package com.calvalix.dzonesign.request;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {

    public interface ProgressListener {
        void onProgress(long currentBytes, long contentLength, boolean done);
    }

    public final ResponseBody body;
    public final ProgressListener listener;
    public BufferedSource source;

    public ProgressResponseBody(ResponseBody body, ProgressListener listener) {
        this.body = body;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        // The source is cached so that repeated source() calls share one counter. A new wrapper on
        // each call would restart totalBytesRead at zero.
        if(null == source) {
            source = Okio.buffer(wrapSource(body.source()));
        }
        return source;
    }

    // Wraps the source so that read progress is reported to the listener
    public final Source wrapSource(Source source) {
        return new ForwardingSource(source) {

            public long totalBytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // read() returns the number of bytes read, or -1 if this source is exhausted.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                // Called on every read, including the final one that returns -1, which is the only
                // call with done set to true. The length passed is whatever the wrapped body
                // declares, which OkHttp gives as -1 when unknown.
                listener.onProgress(totalBytesRead, body.contentLength(), bytesRead == -1);
                return bytesRead;
            }
        };
    }

}
