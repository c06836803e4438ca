package app.net.http;

import i.c0;
import i.h0.g.f_2;
import i.t;
import i.z;

public final class RetryInterceptor implements t {

    /**
     * Never reset, so it counts retries over every request through this instance; maxRetries of 0
     * disables retrying.
     */
    public int retryCount;
    public final int maxRetries;

    public RetryInterceptor(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    @Override
    public c0 a(t.a rawChain) {

        f_2 chain = (f_2) rawChain;

        z request  = chain.f_4;
        c0  response = chain.a(request);

        while (true) {
            int code = response.c;
            boolean failed = false;

            // A code such as 304 counts as failed.
            if (!(code >= 200 && code < 300)) {
                failed = true;
            }

            // 如果不成功，重试
            if (!failed || retryCount >= maxRetries) {
                break;
            }

            ++retryCount;
            response = chain.a(request);
        }

        return response;
    }
}
