/*
 * Exception for an account lookup that found nothing; one constructor names the missing account by
 * name, the other by its uid, whose string form goes into the message.
 */
package com.yandex.passport.api.exception;

import android.support.v4.media.e_2;

import androidx.annotation.NonNull;

import com.yandex.passport.api.PassportUid;

public class PassportAccountNotFoundException extends PassportException {
    public PassportAccountNotFoundException(@NonNull String name) {
        super(e_2.a("There is no account with name '", name, "'"));
    }

    public PassportAccountNotFoundException(@NonNull PassportUid uid) {
        super("There is no account with uid " + uid);
    }
}
