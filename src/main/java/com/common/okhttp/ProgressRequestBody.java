package com.common.okhttp;

import java.io.IOException;

import okhttp3.ab;
import okhttp3.w;

import okio.c;
import okio.d;
import okio.g;
import okio.o;
import okio.v;

/**
 * 带上传进度回调的请求体
 */

public abstract class ProgressRequestBody extends ab {
    /**
     * 加载
     *
     * @param current 当前进度
     * @param total   总字节数
     * @param done    是否完成
     */
    public abstract void loading(int current, long total, boolean done);

    private final ab requestBody;
    private d bufferedSink;

    public ProgressRequestBody(ab requestBody) {
        this.requestBody = requestBody;
    }

    @Override
    public w contentType() {
        return requestBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Override
    public void writeTo(d sink) throws IOException {
        if (bufferedSink == null) {
            bufferedSink = o.a(sink(sink));
        }
        requestBody.writeTo(bufferedSink);
        bufferedSink.flush();
    }

    private v sink(v sink) {
        return new g(sink) {
            private long current;
            private long total;
            private int last = 0;

            @Override
            public void write(c source, long byteCount) throws IOException {
                super.write(source, byteCount);
                if (total == 0) {
                    total = contentLength();
                }

                current += byteCount;
                int c = (int) (current * 100 / total);
                if (last < c) {
                    loading(c, total, total == current);
                    last = c;
                }
            }
        };
    }

}
