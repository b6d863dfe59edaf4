package com.yandex.mobile.ads.impl;

/** Stand-in for the ad SDK (com.yandex.mobile.ads), which is not rebuilt here: no ad network answers, so each request ends in an error to its listener. */
public final class AdLoader {
    public Request createRequest(AdRequestContext requestData, RequestResultListener listener, RequestHelper helper,
                                 SessionConfig config, RequestEnvironment environment, RequestEnvironment deviceEnvironment) {
        return new Request(listener);
    }

    public static final class Request {
        private final RequestResultListener listener;

        Request(RequestResultListener listener) {
            this.listener = listener;
        }

        public void execute(String request) {
            listener.onError("No ads: the ad network is not here");
        }
    }
}
