package com.bumptech.glide.load.engine;

/**
 * A load job of the engine's job map, keyed by its key (Glide keeps its own job class
 * package-private, so the map's values are typed by this name).
 */
public final class k_2<R> {
}
