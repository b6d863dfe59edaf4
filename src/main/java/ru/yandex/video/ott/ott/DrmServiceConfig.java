package ru.yandex.video.ott.ott;

import androidx.annotation.NonNull;

/**
 * Where the player asks for licences: the service's base url and the url of its licence
 * endpoint.
 */
public final class DrmServiceConfig {

    @NonNull
    public final String baseUrl;
    @NonNull
    public final String licenseUrl;

    public DrmServiceConfig(@NonNull String baseUrl, @NonNull String licenseUrl) {
        this.baseUrl = baseUrl;
        this.licenseUrl = licenseUrl;
    }
}
