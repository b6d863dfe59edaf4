package com.yandex.passport.accounts.announce;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * One "accounts changed" broadcast to the other applications: the action, why it was sent, the
 * sender's package and when it was sent (elapsed time since boot).
 */
public final class Announcement {
    @NonNull
    public final String action;
    @Nullable
    public final String reason;
    @Nullable
    public final String sender;
    public final long createdAt;
    /**
     * For a parsed announcement, how long it travelled: the receiver's time less createdAt.
     */
    public final long speed;

    private Announcement(@NonNull String action, @Nullable String reason, @Nullable String sender, long createdAt, long speed) {
        this.action = action;
        this.reason = reason;
        this.sender = sender;
        this.createdAt = createdAt;
        this.speed = speed;
    }

    @NonNull
    public static Announcement from(@NonNull String action, @Nullable String reason, @Nullable String sender, long createdAt) {
        return new Announcement(action, reason, sender, createdAt, 0);
    }

    @NonNull
    public static Announcement from(@NonNull Intent intent, long receivedAt) {
        long createdAt = intent.getLongExtra("created", 0);
        return new Announcement(String.valueOf(intent.getAction()), intent.getStringExtra("reason"),
                intent.getStringExtra("sender"), createdAt, receivedAt - createdAt);
    }

    @NonNull
    public Intent toIntent() {
        return new Intent(action)
                .putExtra("reason", reason)
                .putExtra("sender", sender)
                .putExtra("created", createdAt);
    }
}
