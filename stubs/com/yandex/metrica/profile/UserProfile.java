package com.yandex.metrica.profile;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stand-in for the maker's analytics SDK: a user profile, the attribute values it was built with. */
public final class UserProfile {
    public final Map<String, Object> values;

    UserProfile(Map<String, Object> values) {
        this.values = values;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        final Map<String, Object> values = new LinkedHashMap<>();

        public Builder apply(UserProfileUpdate update) {
            values.put(update.key, update.value);
            return this;
        }

        public UserProfile build() {
            return new UserProfile(new LinkedHashMap<>(values));
        }
    }
}
