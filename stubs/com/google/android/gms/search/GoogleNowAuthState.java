package com.google.android.gms.search;

/** Stand-in for Play services' Google Now auth state (its search API is not served): the two strings and the time a parcel carries. */
public final class GoogleNowAuthState {
    public final String authCode;
    public final String accessToken;
    public final long nextAllowedTimeMillis;

    public GoogleNowAuthState(String authCode, String accessToken, long nextAllowedTimeMillis) {
        this.authCode = authCode;
        this.accessToken = accessToken;
        this.nextAllowedTimeMillis = nextAllowedTimeMillis;
    }
}
