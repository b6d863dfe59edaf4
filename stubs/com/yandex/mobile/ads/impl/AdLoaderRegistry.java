package com.yandex.mobile.ads.impl;

/** Stand-in for the ad SDK (com.yandex.mobile.ads), which is not rebuilt here: one loader for VMAP requests, one for single ads. */
public final class AdLoaderRegistry {
    private static final AdLoaderRegistry INSTANCE = new AdLoaderRegistry();

    private final AdLoader vmapLoader = new AdLoader();
    private final AdLoader adLoader = new AdLoader();

    public static AdLoaderRegistry getInstance() {
        return INSTANCE;
    }

    public AdLoader getLoader(boolean vmap) {
        return vmap ? vmapLoader : adLoader;
    }
}
