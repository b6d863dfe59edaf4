package com.yandex.updater.lib.network;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import java.io.IOException;
import java.util.Map;

import tj.DownloadResponse;
import tj.UpdateResult;

/**
 * Interface to network layer, that can check updates and download files.
 */
public interface UpdateApi {
    /**
     * Check updates for specific app. It is blocking call, must be called in background thread.
     *
     * @param url    url for updating
     * @param params installed app info sent in the request body
     * @return information about now available updates
     */
    @NonNull
    @WorkerThread
    public UpdateResult checkUpdate(@NonNull String url, @NonNull Map<String, String> params);

    /**
     * Open connection for downloading file. This method will download file as if it is one big chunk.
     *
     * @param url url to download
     * @return stream connect with url
     */
    @NonNull
    @WorkerThread
    DownloadResponse openDownload(@NonNull String url) throws IOException;
}
