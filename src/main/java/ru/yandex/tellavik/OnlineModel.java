/*
 * Wraps a server model name as an immutable value, with two predefined constants. Any other name
 * can be made with the public constructor.
 */
package ru.yandex.tellavik;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Name of the server model that recognizes the speech. Equality goes by the name alone.
 */
public final class OnlineModel {

    @NonNull
    public static final OnlineModel DIALOG = new OnlineModel("dialog");

    @NonNull
    public static final OnlineModel QUERIES = new OnlineModel("queries");

    @NonNull
    private final String name;

    public OnlineModel(@NonNull String name) {
        this.name = name;
    }

    @NonNull
    public String getName() {
        return name;
    }

    /**
     * Compares names by exact text, so new OnlineModel("dialog") equals DIALOG. Matching hashCode
     * lets either one stand as the same map key.
     */
    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof OnlineModel)) return false;
        return name.equals(((OnlineModel) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @NonNull
    @Override
    public String toString() {
        return "OnlineModel{" + "name='" + name + '\'' + '}';
    }
}
