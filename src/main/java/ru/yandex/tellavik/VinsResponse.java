/*
 * Holds an immutable pair of header and payload strings, both declared non-null. toString builds
 * one string by appending each value after its label.
 */
package ru.yandex.tellavik;

import androidx.annotation.NonNull;

public class VinsResponse {

    @NonNull
    public final String header;

    @NonNull
    public final String payload;

    public VinsResponse(@NonNull String header, @NonNull String payload) {
        this.header = header;
        this.payload = payload;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("VinsResponse{header=");
        builder.append(header);
        builder.append("payload=").append(payload);
        builder.append('}');
        return builder.toString();
    }
}
