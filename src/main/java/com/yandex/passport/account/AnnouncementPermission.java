package com.yandex.passport.account;

/**
 * Permissions guarding the account announcements: NAME for the broadcasts, READ_PERMISSION for
 * the providers that announcing apps expose.
 */
public final class AnnouncementPermission {
    public static final String NAME = "com.yandex.passport.permission.ANNOUNCEMENT";
    public static final String READ_PERMISSION = "com.yandex.passport.permission.READ_ANNOUNCEMENT";

    private AnnouncementPermission() {
    }
}
