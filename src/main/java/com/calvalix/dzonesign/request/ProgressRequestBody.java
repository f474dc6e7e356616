package com.calvalix.dzonesign.request;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * Delegates length and type to the wrapped body, and routes its bytes through a counting sink.
 */
public class ProgressRequestBody extends RequestBody {

    public RequestBody body;

    public BufferedSink sink;

    public ProgressRequestBody(RequestBody body) {
        this.body = body;
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public void writeTo(BufferedSink bufferedSink) throws IOException {
        // The wrapped sink is made anew on each writeTo, since a retry or redirect writes the body
        // again into a new sink.
        sink = Okio.buffer(wrapSink((Sink) bufferedSink));
        body.writeTo(sink);
        // The body writes into a buffered wrapper, so flushing pushes any bytes still held there
        // out to the real sink.
        sink.flush();
    }

    // Wraps the sink so that the number of bytes written can be counted
    public final Sink wrapSink(Sink sink) {
        return new ForwardingSink(sink) {
            public long bytesWritten = 0L;
            public long totalLength = 0L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // The total is fetched on the first write. If contentLength() is 0 it is fetched
                // again on every write.
                if (totalLength == 0) {
                    totalLength = contentLength();
                }
                bytesWritten += byteCount;
            }
        };
    }

}
