/*
 * Declares one getter that yields an OkHttpClient for making HTTP calls.
 */
package api;

import okhttp3.OkHttpClient;

public interface HttpClientProvider {
    OkHttpClient getHttpClient();
}
