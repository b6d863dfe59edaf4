/*
 * A ViewModelProvider factory that builds HdMusicWelcomeViewModel from its four stored
 * dependencies and hands any other requested class to NewInstanceFactory.
 */
package app.di.factories;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.loaders.DrawableLoader;
import app.player.analytics.WelcomeMusicAnalytics;
import app.sources.PagerSource;
import deeplink.IntentHolder;
import ru.syreno.domain.viewmodel.music.HdMusicWelcomeViewModel;

public final class HdMusicWelcomeViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    public final PagerSource settings;
    public final DrawableLoader repository;
    public final WelcomeMusicAnalytics tracker;
    public final IntentHolder router;

    public HdMusicWelcomeViewModelFactory(PagerSource pagerSource, DrawableLoader drawableLoader, WelcomeMusicAnalytics welcomeMusicAnalytics, IntentHolder intentHolder) {
        this.settings = pagerSource;
        this.repository = drawableLoader;
        this.tracker = welcomeMusicAnalytics;
        this.router = intentHolder;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(cls, "modelClass");
        // Matches only this exact class object, and the new model is cast to T unchecked. A
        // subclass or any other class falls through to super.create, which instantiates the class
        // through its public no-argument constructor.
        if (kotlin.jvm.internal.Intrinsics.areEqual(cls, HdMusicWelcomeViewModel.class)) {
            // Every created model shares the same four field instances.
            return (T) new HdMusicWelcomeViewModel(this.settings, this.repository, this.tracker, this.router, hk.a_2.a(), xk.a_2.c, null);
        }
        return super.create(cls);
    }
}
