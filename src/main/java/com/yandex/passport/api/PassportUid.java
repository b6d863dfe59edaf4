package com.yandex.passport.api;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.yandex.passport.account.Environment;
import com.yandex.passport.account.Uid;

/**
 * Uid of an account
 */
public interface PassportUid {

    long getValue();

    @NonNull
    PassportEnvironment getEnvironment();

    class Factory {
        /**
         * Create {@link PassportUid}
         * @param uid uid
         */
        @NonNull
        public static PassportUid from(long uid) {
            // Takes no environment; the factory decides which one the uid gets.
            return Uid.factory.fromValue(uid);
        }
        /**
         * Create {@link PassportUid} for specified environment.
         * @param environment required environment
         * @param uid uid
         */
        @NonNull
        public static PassportUid from(@NonNull PassportEnvironment environment, long uid) {
            // The public environment is converted to the internal Environment before the uid is
            // built.
            Environment e = Environment.from(environment);
            return Uid.factory.from(e, uid);
        }

        @NonNull
        public static PassportUid fromExtras(@NonNull Bundle bundle) {
            // Reads the "environment" and "uid" keys; Bundle returns 0 for missing keys, so an
            // empty bundle still yields a uid.
            return from(Environment.fromInteger(bundle.getInt("environment")), bundle.getLong("uid"));
        }
    }
}
