package tj;

import androidx.annotation.NonNull;

import okhttp3.OkHttpClient;

/**
 * Gives the HTTP client that the updater's requests go through.
 */
public interface OkHttpClientProvider {

    @NonNull
    OkHttpClient getClient();
}
