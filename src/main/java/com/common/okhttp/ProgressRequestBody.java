/*
 * Wraps another request body so that uploads report percentage progress. Content type and length
 * come from the wrapped body. writeTo pushes its bytes through a counting sink, which calls the
 * subclass's loading hook on whichever thread writes the body.
 */
package com.common.okhttp;

import java.io.IOException;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * 带上传进度回调的请求体
 */

public abstract class ProgressRequestBody extends RequestBody {
    /**
     * 加载
     *
     * @param current 当前进度
     * @param total   总字节数
     * @param done    是否完成
     */
    public abstract void loading(int current, long total, boolean done);

    private final RequestBody requestBody;
    private BufferedSink bufferedSink;

    public ProgressRequestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
    }

    @Override
    public MediaType contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Each writeTo builds a fresh counting sink, so the counters restart at zero per write.
        // The flush pushes the buffered bytes through before returning.
        bufferedSink = Okio.buffer(sink(sink));
        requestBody.writeTo(bufferedSink);
        bufferedSink.flush();
    }

    private Sink sink(Sink sink) {
        return new ForwardingSink(sink) {
            private long current;
            private long total;
            private int last = 0;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // The length is fetched lazily on the first write and then cached.
                if (total == 0) {
                    total = contentLength();
                }

                current += byteCount;
                // The percentage is truncated and reported only when it rises, so writes within
                // the same percent stay silent. For example, 512 of 2048 bytes gives 25. done
                // becomes true once current equals total.
                int c = (int) (current * 100 / total);
                if (last < c) {
                    loading(c, total, total == current);
                    last = c;
                }
            }
        };
    }

}
