package com.yandex.browser.rtm;

/**
 * The outcome of an upload: the response code (-1 when no response came) and its status.
 */
public final class RTMUploadResult {
    public final int responseCode;
    public final Status status;

    public RTMUploadResult(int responseCode, Status status) {
        this.responseCode = responseCode;
        this.status = status;
    }

    public enum Status {
        TLS_ERROR,
        GENERIC_CONNECTIVITY_ERROR,
        UNKNOWN
    }
}
