/*
 * Looks up, counts and deletes rows of the token table in an AccountManager.db file, matched by
 * login, clientId or token value. Each lookup, count and delete first checks that the file exists,
 * so a missing database gives null, zero or a silent no-op instead of opening the helper. Lookups
 * read only the first matching row and build the result through ClientToken.Factory.
 */
package com.yandex.passport.database;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.passport.account.ClientToken;
import com.yandex.passport.account.Logger2;

/**
 * Читает клиентские токены из уже существующей базы AccountManager.db;
 * саму базу не создаёт и не обновляет.
 */
public class ClientTokenDatabase extends SQLiteOpenHelper {
    public static final String[] TOKEN_COLUMNS = {"token"};
    @NonNull
    public final Context mContext;

    public ClientTokenDatabase(@NonNull Context context) {
        // Version 2 is passed to the helper: opening a file with a lower stored version calls
        // onUpgrade, which changes nothing.
        super(context, "AccountManager.db", null, 2);
        mContext = context;
    }

    @Nullable
    public ClientToken getClientTokenByAccountAndClient(@NonNull String accountName, @NonNull String decryptedClientId) {
        Logger2.log("getClientToken: accountName=" + accountName + " decryptedClientId=" + decryptedClientId);
        // Checked before getReadableDatabase because SQLiteOpenHelper would otherwise create an
        // empty file, and with the empty onCreate that file would have no token table.
        if (!hasDatabaseFile()) {
            return null;
        }
        try (Cursor cursor = getReadableDatabase().query("token",
                TOKEN_COLUMNS,
                "login = ? AND clientId = ?",
                new String[]{accountName, decryptedClientId},
                null, null, null)) {
            // Only the first row is used; the query gives no ordering, so if several rows share
            // this login and clientId, which one is returned is not fixed.
            if (!cursor.moveToNext()) {
                Logger2.log("getClientToken: no token");
                return null;
            }

            String clientTokenValue = cursor.getString(cursor.getColumnIndexOrThrow("token"));
            // The client id comes from the caller's argument, not from the row, since the row
            // already matched it.
            ClientToken token = ClientToken.Factory.create(clientTokenValue, decryptedClientId);
            Logger2.log("getClientToken: got token " + token);
            return token;
        }
    }

    public void dropClientTokenByTokenValue(@NonNull String clientTokenValue) {
        Logger2.log("dropClientTokenByTokenValue");
        if (!hasDatabaseFile()) {
            return;
        }

        // delete returns the number of removed rows, so zero is logged when no row holds this
        // token value.
        Logger2.log("dropClientTokenByTokenValue: rows=" + getWritableDatabase().delete(
                "token",
                "token = ?",
                new String[]{clientTokenValue}));
    }

    @Nullable
    public ClientToken getClientTokenByAccountName(@NonNull String accountName) {
        Logger2.log("getClientToken: accountName=" + accountName);
        if (!hasDatabaseFile()) {
            return null;
        }
        // clientId is selected too because the caller gives only the login; with tokens for
        // several clients, the first row decides which client is returned.
        try (Cursor cursor = getReadableDatabase().query("token", new String[]{"token", "clientId"}, "login = ?", new String[]{accountName},
                null, null, null)) {
            if (!cursor.moveToNext()) {
                Logger2.log("getClientToken: no token");
                return null;
            }

            final int columnTokenId = cursor.getColumnIndexOrThrow("token");
            final int columnClientId = cursor.getColumnIndexOrThrow("clientId");

            String clientTokenValue = cursor.getString(columnTokenId);
            String clientId = cursor.getString(columnClientId);
            ClientToken token = ClientToken.Factory.create(clientTokenValue, clientId);
            Logger2.log("getClientToken: got token " + token);
            return token;

        }
    }

    public final boolean hasDatabaseFile() {
        return mContext.getDatabasePath("AccountManager.db").exists();
    }

    public long getTokenCount() {
        if (!hasDatabaseFile()) {
            return 0;
        }
        // Counts every row in the table, whatever its login.
        return DatabaseUtils.queryNumEntries(getReadableDatabase(), "token");
    }

    public void dropClientTokenByAccountName(@NonNull String accountName) {
        Logger2.log("dropClientTokenByAccountName: accountName=" + accountName);
        if (!hasDatabaseFile()) {
            return;
        }

        Logger2.log("dropClientTokenByAccountName: rows=" + getWritableDatabase().delete(
                "token",
                "login = ?",
                new String[]{accountName}));
    }

    /**
     * Left empty, so the schema is never created here and the token table must already exist in
     * the file.
     */
    @Override
    public void onCreate(@NonNull SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(@NonNull SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
