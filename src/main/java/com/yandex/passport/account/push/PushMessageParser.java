package com.yandex.passport.account.push;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.yandex.passport.push.PushPayload;
import com.yandex.passport.push.SuspiciousEnterPayload;
import com.yandex.passport.push.WebAuthPayload;

/**
 * Reads the sign-in server's push from the message's data, where every value is a string: a push
 * with a web sign-in url asks to confirm that sign-in, any other tells of a suspicious sign-in.
 */
public class PushMessageParser {

    @NonNull
    public PushPayload parse(@NonNull Bundle data) {
        final long uid = parseLong(data.getString("uid"));
        final long timestamp = parseLong(data.getString("timestamp"));
        final String webAuthUrl = data.getString("webam_url");
        if (webAuthUrl != null) {
            final String requireWebAuth = data.getString("require_web_auth");
            return new WebAuthPayload(uid, timestamp, data.getString("title"), data.getString("body"), webAuthUrl,
                    requireWebAuth != null ? Boolean.valueOf(requireWebAuth) : null);
        }
        return new SuspiciousEnterPayload(uid, timestamp, parseLong(data.getString("date")), data.getString("app"),
                data.getString("ip"), data.getString("location"), data.getString("map_url"));
    }

    private static long parseLong(String value) {
        return value != null ? Long.parseLong(value) : 0L;
    }
}
