/*
 * Serves several dagger modules through one Factory class. Each constructor records its module and
 * fixes an id: DivDependencies 0, TimeoutModule 1, DeferredModule 2, AppModule 3,
 * SystemStateHandlerSelector 4, PresenterModule 5, HdHomePageModule 6, JsonModule 7. get()
 * switches on that id, casts module back to the matching type and returns that module's value. Id
 * and module type are always set together, so the casts in get() match.
 */
package app.di2;

import dagger.internal.Factory;

import appmodule.AppModule;
import app.di5.DeferredModule;
import app.di5.TimeoutModule;

import app.di.factories.HdHomePageModule;

import clid.ClidResolver;

import content.playback.CallbackRegistry;

import histogram.HistogramReporter;

import json.JsonModule;

import navigation.RouterProvider;

import player.PlayerParams;

import app.presenter.PresenterModule;

import ru.syreno.domain.player.strm.StrmFromBlock;
import ru.syreno.domain.player.strm.StrmStreamBlock;
import ru.yandex.video.data.dto.JsonConverterImpl;

import util.SystemStateHandlerSelector;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class DivModuleFactory implements Factory {

    public final int id;

    public final Object module;

    public DivModuleFactory(DivDependencies module) {
        this.id = 0;
        this.module = module;
    }

    /**
     * Id 1 yields one second converted to 1000 ms. Any other id casts the module to DeferredModule
     * and yields 20000 ms; get() calls this only for ids 1 and 2.
     */
    public Long provideTimeoutMillis() {
        switch (this.id) {
            case 1:
                TimeoutModule module = (TimeoutModule) this.module;
                Objects.requireNonNull(module);
                return TimeUnit.SECONDS.toMillis(1L);

            default:
                DeferredModule module2 = (DeferredModule) this.module;
                Objects.requireNonNull(module2);
                return 20000L;

        }
    }

    @Override
    public Object get() {
        switch (this.id) {
            case 0:
                // The value obtained from the histogram configuration is cast to
                // HistogramReporter; an object of another type throws ClassCastException here.
                Object obj = ((DivDependencies) this.module).histogramConfigProvider.get().b().get();
                return (HistogramReporter) obj;

            case 1:
                return provideTimeoutMillis();

            case 2:
                return provideTimeoutMillis();

            case 3:
                AppModule appModule = (AppModule) this.module;
                // Each case checks its module for null, so a factory built with a null module
                // throws NullPointerException on get() even where the module is not otherwise
                // read.
                Objects.requireNonNull(appModule);
                return new CallbackRegistry();

            case 4:
                SystemStateHandlerSelector module = (SystemStateHandlerSelector) this.module;
                Objects.requireNonNull(module);
                return ClidResolver.EmptyClidResolver.INSTANCE;

            case 5:
                PresenterModule presenterModule = (PresenterModule) this.module;
                Objects.requireNonNull(presenterModule);
                return new RouterProvider();

            case 6:
                HdHomePageModule homePageModule = (HdHomePageModule) this.module;
                Objects.requireNonNull(homePageModule);
                StrmFromBlock mainScreen = StrmFromBlock.MainScreen;
                StrmStreamBlock streamBlock = StrmStreamBlock.Promo;
                return new PlayerParams(mainScreen, streamBlock);

            default:
                // The default branch handles id 7, the JsonModule factory, and returns a new
                // converter on every call.
                JsonModule module2 = (JsonModule) this.module;
                Objects.requireNonNull(module2);
                return new JsonConverterImpl();

        }
    }

    public DivModuleFactory(TimeoutModule module) {
        this.id = 1;
        this.module = module;
    }

    public DivModuleFactory(DeferredModule module) {
        this.id = 2;
        this.module = module;
    }

    public DivModuleFactory(SystemStateHandlerSelector module) {
        this.id = 4;
        this.module = module;
    }

    public DivModuleFactory(JsonModule module) {
        this.id = 7;
        this.module = module;
    }

    public DivModuleFactory(AppModule module) {
        this.id = 3;
        this.module = module;
    }

    public DivModuleFactory(PresenterModule module) {
        this.id = 5;
        this.module = module;
    }

    public DivModuleFactory(HdHomePageModule module) {
        this.id = 6;
        this.module = module;
    }
}
