/*
 * Builds and reads the intents used to sign in through the VK app's SDK authorization activity.
 * isSdkAuthAvailable checks whether any enabled activity on the device answers the SDK_AUTH
 * action. createAuthIntent packs the client id, the joined scope and fixed version and revoke
 * flags into an intent aimed at the VK package. handleAuthResult turns the extras of the returned
 * intent into either a token or a DeepLinkCallback error, delivered through ResultCallback.
 */
package com.yandex.passport.actions;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.List;

/**
 * Vk SSO related things
 */
public class VkSsoHelper {

    /**
     * Returns true at the first enabled match; with no matching activities, or only disabled ones,
     * it returns false.
     */
    public static boolean isSdkAuthAvailable(@NonNull Context context) {
        Intent intent = new Intent("com.vkontakte.android.action.SDK_AUTH", null);
        List<ResolveInfo> activities = context.getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo resolveInfo : activities) {
            if (resolveInfo.activityInfo.enabled) {
                return true;
            }
        }
        return false;
    }


    @NonNull
    public static Intent createAuthIntent(int clientId, @NonNull List<String> scope) {

        Bundle data = new Bundle();
        data.putString("version", "5.21");
        data.putInt("client_id", clientId);
        data.putBoolean("revoke", true);
        // The scope list is comma-joined, so ["friends", "email"] is sent as "friends,email".
        data.putString("scope", TextUtils.join(",", scope));

        Intent authIntent = new Intent("com.vkontakte.android.action.SDK_AUTH", null);
        // Setting the package limits resolution to that one app, so no other handler of the same
        // action can receive the request.
        authIntent.setPackage("com.vkontakte.android");
        authIntent.putExtras(data);

        return authIntent;
    }

    public static void handleAuthResult(@NonNull Intent data, @NonNull ResultCallback<String> callback) {
        HashMap<String, String> response = null;
        if (data.getExtras() != null) {
            response = new HashMap<>();
            // Every extra is copied as its String.valueOf text, so a non-string value such as an
            // int is kept as its text, e.g. "42".
            for (String key : data.getExtras().keySet()) {
                response.put(key, String.valueOf(data.getExtras().get(key)));
            }
        }

        String authToken = (response != null) ? response.get("access_token") : null;

        // With no extras or no access_token, this is a failure, and the error is first built from
        // the raw response map, which is null when there were no extras.
        if (authToken == null) {
            DeepLinkCallback error = new DeepLinkCallback(response);
            if (error.errorReason != null || error.errorDescription != null) {
                // any reported error is replaced by the generic error code -102
                error = new DeepLinkCallback(-102);
            }
            callback.onError(error);
        } else {
            callback.onSuccess(authToken);
        }
    }

    /**
     * Each handleAuthResult call invokes exactly one of these two methods.
     */
    public interface ResultCallback<RESULT> {
        void onSuccess(RESULT result);

        void onError(DeepLinkCallback error);
    }
}
