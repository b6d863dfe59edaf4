package com.yandex.metrica.profile;

/** Stand-in for the maker's analytics SDK: the user profile attributes. */
public final class Attribute {

    private Attribute() {
    }

    public static StringAttribute customString(String key) {
        return new StringAttribute(key);
    }

    public static StringAttribute name() {
        return new StringAttribute("name");
    }

    public static final class StringAttribute {
        final String key;

        StringAttribute(String key) {
            this.key = key;
        }

        public UserProfileUpdate withValue(String value) {
            return new UserProfileUpdate(key, value);
        }
    }
}
