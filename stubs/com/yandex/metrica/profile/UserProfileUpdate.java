package com.yandex.metrica.profile;

/** Stand-in for the maker's analytics SDK: one attribute value of a user profile. */
public final class UserProfileUpdate {
    final String key;
    final Object value;

    UserProfileUpdate(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
