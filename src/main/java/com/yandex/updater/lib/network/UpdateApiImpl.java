/*
 * Checks for app updates and opens file downloads over OkHttp, asking the OkHttpClientProvider for
 * a client on each request. checkUpdate posts the app parameters as JSON and turns every outcome,
 * including network and parsing errors, into an UpdateResult instead of throwing. openDownload
 * issues a GET and returns the live call, the body stream and the length, throwing IOException
 * when the request cannot start or fails. Both requests carry the same User-Agent header from
 * addUserAgent, built from the context's package name.
 */
package com.yandex.updater.lib.network;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tj.DownloadResponse;
import tj.OkHttpClientProvider;
import tj.UpdateResult;

/**
 * Update implementation api. It uses OkHttpClient to fetch http requests and respone.
 * You only need to pass context that can be used for building user agent.
 * You can check format of requests in {@link UpdateApi} methods.
 */
public class UpdateApiImpl implements UpdateApi {
    @NonNull
    public final Context context;
    @NonNull
    public final OkHttpClientProvider clientProvider;

    public UpdateApiImpl(@NonNull Context context, @NonNull OkHttpClientProvider okHttpClientProvider) {
        this.context = context;
        this.clientProvider = okHttpClientProvider;
    }

    /**
     * Uses {@link DefaultOkHttpClientProvider} when bit 2 of the mask is set.
     */
    public UpdateApiImpl(@NonNull Context context, OkHttpClientProvider okHttpClientProvider, int defaultsMask) {
        OkHttpClientProvider provider;
        // Bit value 2 picks the default provider and ignores the passed one, e.g. mask 3 uses
        // DefaultOkHttpClientProvider while mask 0 keeps the argument, which may be null here.
        if ((defaultsMask & 2) != 0) {
            provider = new DefaultOkHttpClientProvider();
        } else {
            provider = okHttpClientProvider;
        }
        this.context = context;
        this.clientProvider = provider;
    }

    @Override
    @NonNull
    @WorkerThread
    public UpdateResult checkUpdate(@NonNull String url, @NonNull Map<String, String> params) {
        // An unparseable URL yields a FAILED result rather than an exception.
        HttpUrl.Builder httpBuilder = HttpUrl.parse(url) == null ? null : HttpUrl.parse(url).newBuilder();
        if (httpBuilder == null) {
            return new UpdateResult(UpdateStatus.FAILED, null, null, new IllegalStateException("Failed to create http request"));
        }
        final JSONObject jsonBody;
        try {
            // The body has the shape {"installed_apps":[{...params}]}, with every map entry as a
            // string field of the single app object.
            JSONObject app = new JSONObject(params);
            JSONArray appArray = new JSONArray().put(app);
            jsonBody = new JSONObject().put("installed_apps", appArray);
        } catch (JSONException e) {
            return new UpdateResult(UpdateStatus.FAILED, null, null, e);
        }
        final RequestBody postBody = RequestBody.create(MediaType.parse("application/json"), jsonBody.toString());

        Request.Builder builder = new Request.Builder()
                .url(httpBuilder.build())
                .post(postBody);
        builder = addUserAgent(builder);
        Request request = builder.build();
        try {
            // execute() blocks until the server answers, which is why the method must run off the
            // main thread.
            Response response = clientProvider.getClient().newCall(request).execute();

            // The response is closed before returning so its connection is released.
            if (!response.isSuccessful()) {
                response.close();
                return new UpdateResult(UpdateStatus.FAILED, null, null, new IOException("Failed to execute request, message: " + response.message()));
            }

            ResponseBody responseBody = response.body();
            if (responseBody == null) {
                return new UpdateResult(UpdateStatus.FAILED, null, null, new IOException("ResponseBody is null"));
            }
            //parse
            try {
                // string() reads the whole body into memory at once.
                JSONObject responseBodyJson = new JSONObject(responseBody.string());
                JSONArray updates = responseBodyJson.getJSONArray("updates");
                if (updates.length() == 0) {
                    return new UpdateResult(UpdateStatus.NO_UPDATES, null, null, null);
                }
                // Only the first entry of updates is examined; any further entries are ignored.
                JSONObject update = updates.getJSONObject(0);
                String apkUrl = update.optString("download_url", "");
                long versionCode = update.optLong("version_code", -1L);
                //we need both download url and version code to understand that update is available.
                if (apkUrl.isEmpty() || versionCode <= 0) {
                    return new UpdateResult(UpdateStatus.FAILED, null, null, new JSONException("No .apk url or version code provided"));
                }
                //update is available
                return new UpdateResult(UpdateStatus.UPDATE_AVAILABLE, apkUrl, versionCode, null);
            } catch (JSONException e) {
                return new UpdateResult(UpdateStatus.FAILED, null, null, e);
            }
        } catch (SocketTimeoutException e) {
            return new UpdateResult(UpdateStatus.FAILED, null, null, e);
        } catch (InterruptedIOException e) {
            // Other interruptions are reported as CANCELED without an error.
            return new UpdateResult(UpdateStatus.CANCELED, null, null, null);
        } catch (Exception e) {
            // Catches everything else, including runtime exceptions thrown by the client provider.
            return new UpdateResult(UpdateStatus.FAILED, null, null, e);
        }
    }

    @NonNull
    @WorkerThread
    @Override
    public DownloadResponse openDownload(@NonNull String url) throws IOException {
        HttpUrl.Builder httpBuilder = HttpUrl.parse(url) == null ? null : HttpUrl.parse(url).newBuilder();
        if (httpBuilder == null) {
            throw new IOException("Failed to parse url");
        }
        // Создаем запрос без тела
        Request.Builder builder = new Request.Builder().url(httpBuilder.build());
        builder = addUserAgent(builder);

        // Отправляем GET-запрос
        Request request = builder.build();
        // On success the response is not closed here; the stream and the Call travel back in
        // DownloadResponse, so the caller must close or cancel them.
        Call call = clientProvider.getClient().newCall(request);
        Response response = call.execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("Error executing request: " + response.code());
        }

        ResponseBody body = response.body();
        InputStream inputStream = body == null ? null : body.byteStream();
        if (inputStream == null)
            throw new IOException("No body in response");

        // A missing or non-numeric content-length, such as "abc", ends up as length 0.
        Long contentLength = null;
        try {
            String len = response.header("content-length");
            if (len != null)
                contentLength = Long.parseLong(len);
        } catch (NumberFormatException ignored) {
        }

        long length = contentLength == null ? 0 : contentLength;
        return new DownloadResponse(call, inputStream, length);
    }

    /**
     * Add complex user agent: Base user agent with app info.
     *
     * @param builder builder to add this user agent.
     */
    @NonNull
    public final Request.Builder addUserAgent(@NonNull Request.Builder builder) {
        // For package com.example.app this gives "YandexUpdater/com.example.app/1.1".
        return builder.addHeader("User-Agent", "YandexUpdater/" + context.getPackageName() + "/1.1");
    }
}
