package tj;

import androidx.annotation.NonNull;

import java.io.InputStream;

import okhttp3.Call;

/**
 * An open download: its call, which cancels it, the body's stream and the length the server gave
 * (0 when unknown).
 */
public final class DownloadResponse {

    @NonNull
    public final Call call;
    @NonNull
    public final InputStream inputStream;
    public final long contentLength;

    public DownloadResponse(@NonNull Call call, @NonNull InputStream inputStream, long contentLength) {
        this.call = call;
        this.inputStream = inputStream;
        this.contentLength = contentLength;
    }
}
