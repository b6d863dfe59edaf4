/*
 * Shared Callable that returns a new SocialRegFragment on each call, so each invocation yields a
 * fresh screen.
 */
package com.yandex.passport.internal.ui.domik.routing.social;

import java.util.concurrent.Callable;

public final class SocialRegTrackFactory<V> implements Callable<SocialRegFragment> {
    public static final SocialRegTrackFactory INSTANCE = new SocialRegTrackFactory<>();

    @Override
    public final SocialRegFragment call() {
        return new SocialRegFragment();
    }
}
