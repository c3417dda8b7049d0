package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Interceptor of the clients that send no token; kind 2 marks a request as the JSON API call it
 * is, the headers AuthInterceptor sets on the signed-in client, without Authorization.
 */
public final class BasicInterceptor implements Interceptor {
    public final int kind;

    public BasicInterceptor(int kind) {
        this.kind = kind;
    }

    @Override
    public final Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (kind == 2) {
            request = request.newBuilder()
                    .header("Content-Type", "application/json")
                    .header("Accept", "application/json")
                    .build();
        }
        return chain.proceed(request);
    }
}
