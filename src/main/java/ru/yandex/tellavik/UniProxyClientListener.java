/*
 * Declares the callbacks a UniProxyClient listener receives: data streams opening and closing, raw
 * bytes arriving on a stream, JSON text messages, changes in listening state, and errors. Every
 * callback names the client as its source.
 */
package ru.yandex.tellavik;

import androidx.annotation.NonNull;

import ru.yandex.tellavik.internal.UniProxyDataStream;

public interface UniProxyClientListener {

    void onDataStreamOpened(@NonNull UniProxyClient uniProxyClient, @NonNull UniProxyDataStream uniProxyDataStream);

    void onDataStreamClosed(@NonNull UniProxyClient uniProxyClient, @NonNull UniProxyDataStream uniProxyDataStream);

    void onError(@NonNull UniProxyClient uniProxyClient, @NonNull Error error);

    void onDataReceived(@NonNull UniProxyClient uniProxyClient, @NonNull UniProxyDataStream uniProxyDataStream, @NonNull byte[] buffer);

    void onListeningChanged(@NonNull UniProxyClient uniProxyClient, boolean isListening);

    void onMessageReceived(@NonNull UniProxyClient uniProxyClient, @NonNull String json);

}
