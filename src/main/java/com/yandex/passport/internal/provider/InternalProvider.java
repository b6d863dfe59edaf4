/*
 * Serves no data: query, getType and insert return null, and delete and update return 0. onCreate
 * only records, in the static flag, whether this process's name ends with ":passport".
 */
package com.yandex.passport.internal.provider;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * The SDK's provider, which runs in the application's ":passport" process; {@link #b} tells code
 * that it runs there.
 */
public class InternalProvider extends ContentProvider {

    /**
     * Volatile so that the value set in onCreate is seen by reads on other threads. It stays false
     * until onCreate runs.
     */
    public static volatile boolean b;

    @Override
    public boolean onCreate() {
        // Application.getProcessName needs API level 28.
        b = Application.getProcessName().endsWith(":passport");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
