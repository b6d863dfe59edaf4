/*
 * Singleton Callable factory. call() returns a new SocialRegStartFragment each time, and INSTANCE
 * is the shared factory.
 */
package com.yandex.passport.internal.ui.domik.social.track;

import java.util.concurrent.Callable;

public final class SocialRegStartFragmentCreator<V> implements Callable<SocialRegStartFragment> {
    public static final SocialRegStartFragmentCreator INSTANCE = new SocialRegStartFragmentCreator<>();

    @Override
    public final SocialRegStartFragment call() {
        return new SocialRegStartFragment();
    }
}
