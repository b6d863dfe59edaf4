package com.bumptech.glide.load.engine;

/**
 * A resource that a transcoder takes or gives: its value, and recycle once it is no longer used.
 */
public interface s_2<Z> extends Resource<Z> {
}
