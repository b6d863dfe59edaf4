package com.yandex.metrica;

import java.util.Map;

/** Stand-in for the maker's analytics SDK: receives the startup identifiers. */
public interface IIdentifierCallback {

    void onReceive(Map<String, String> identifiers);

    void onRequestError(Reason reason);

    enum Reason {
        UNKNOWN,
        NETWORK,
        INVALID_RESPONSE
    }
}
