/*
 * Declares access to a shared OkHttpClient and an UpdatesApi instance.
 */
package api;

import okhttp3.OkHttpClient;

public interface ClientProvider {
    OkHttpClient getOkHttpClient();
    UpdatesApi getApiServiceFactory();
}
