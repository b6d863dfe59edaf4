/*
 * Supplies ten small bindings that need no providers. Each constructor stores one module object
 * and fixes caseId, and get() null-checks that object and returns the value for that case. Results
 * include new objects (a metrics sender, an empty cache, player params, a thread pool) and shared
 * instances (an interceptor, credentials, the TellaVik instance). Cases 3, 4 and 5 return plain
 * null. The overloads taking a ProviderHolder give cases 5 to 7, which differ from the
 * single-argument overloads on the same module type.
 */
package app.di5;

import app.analytics.MetricsSender;
import app.concurrency.ExecutorModule;
import app.content4.ScreenHelper;
import app.di.factories.BackgroundTrailerModule;
import app.error.CacheTimeInterceptor;
import app.passport.ProductionCredentials;
import app.android.res.NamedThreadFactory;
import app.utils.SecurityUtilsKt;
import com.bumptech.glide.load.engine.n_2;
import dagger.internal.Factory;
import data.cache.EmptyCache;
import holder.ProviderHolder;
import player.PlayerParams;
import kotlin.jvm.internal.Intrinsics;
import ru.syreno.domain.player.strm.StrmFromBlock;
import ru.syreno.domain.player.strm.StrmStreamBlock;
import ru.yandex.tellavik.TellaVik;
import util.SystemStateHandlerSelector;

import java.util.Objects;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class SdkServiceFactory implements Factory {
    // Selects which binding get() provides.
    public final int caseId;
    /**
     * Held only to be null-checked in get(); no case reads anything from it.
     */
    public final Object dependency;

    public SdkServiceFactory(BindFilter bindFilter) {
        this.caseId = 0;
        this.dependency = bindFilter;
    }

    public SdkServiceFactory(n_2 module) {
        this.caseId = 1;
        this.dependency = module;
    }

    public SdkServiceFactory(InteractorModule interactorModule) {
        this.caseId = 2;
        this.dependency = interactorModule;
    }

    public SdkServiceFactory(SystemStateHandlerSelector systemStateHandlerSelector) {
        this.caseId = 3;
        this.dependency = systemStateHandlerSelector;
    }

    public SdkServiceFactory(ScreenHelper screenHelper) {
        this.caseId = 4;
        this.dependency = screenHelper;
    }

    // The second parameter only tells this overload apart.
    public SdkServiceFactory(n_2 module, ProviderHolder providerHolder) {
        this.caseId = 5;
        this.dependency = module;
    }

    /**
     * Shares its module type with the caseId 3 constructor but yields the TellaVik instance
     * instead of null.
     */
    public SdkServiceFactory(SystemStateHandlerSelector systemStateHandlerSelector, ProviderHolder providerHolder) {
        this.caseId = 6;
        this.dependency = systemStateHandlerSelector;
    }

    /**
     * Same module type as caseId 4, but get() returns the production credentials rather than null.
     */
    public SdkServiceFactory(ScreenHelper screenHelper, ProviderHolder providerHolder) {
        this.caseId = 7;
        this.dependency = screenHelper;
    }

    public SdkServiceFactory(BackgroundTrailerModule backgroundTrailerModule) {
        this.caseId = 8;
        this.dependency = backgroundTrailerModule;
    }

    /**
     * caseId 9 has no case label; get() handles it in the default branch.
     */
    public SdkServiceFactory(ExecutorModule executorModule) {
        this.caseId = 9;
        this.dependency = executorModule;
    }

    @Override
    public Object get() {
        switch (this.caseId) {
            default: {
                ExecutorModule executorModule = (ExecutorModule)this.dependency;
                Objects.requireNonNull(executorModule);
                // Core size 0 with an unbounded LinkedBlockingQueue means tasks are queued rather
                // than rejected; zero keep-alive lets idle workers end at once, and threads get
                // their name from NamedThreadFactory.
                return new ThreadPoolExecutor(0, Integer.MAX_VALUE, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), new NamedThreadFactory("VideoAppOTT_Thread"));
            }
            case 8: {
                BackgroundTrailerModule backgroundTrailerModule = (BackgroundTrailerModule)this.dependency;
                Objects.requireNonNull(backgroundTrailerModule);
                // The block values MovieScreen and Header are fixed, and each call builds a new
                // PlayerParams.
                return new PlayerParams(StrmFromBlock.MovieScreen, StrmStreamBlock.Header);
            }
            case 7: {
                ScreenHelper screenHelper = (ScreenHelper)this.dependency;
                Objects.requireNonNull(screenHelper);
                return SecurityUtilsKt.requireProvided(ProductionCredentials.INSTANCE);
            }
            case 6: {
                SystemStateHandlerSelector systemStateHandlerSelector = (SystemStateHandlerSelector)this.dependency;
                Objects.requireNonNull(systemStateHandlerSelector);
                TellaVik tellaVik = TellaVik.InstanceHolder.INSTANCE;
                // Fails if the holder's instance is null, naming getInstance() in the message.
                Intrinsics.checkNotNullExpressionValue(tellaVik, "getInstance()");
                return tellaVik;
            }
            case 5: {
                n_2 module = (n_2)this.dependency;
                Objects.requireNonNull(module);
                return null;
            }
            case 4: {
                ScreenHelper screenHelper = (ScreenHelper)this.dependency;
                Objects.requireNonNull(screenHelper);
                return null;
            }
            case 3: {
                SystemStateHandlerSelector systemStateHandlerSelector = (SystemStateHandlerSelector)this.dependency;
                Objects.requireNonNull(systemStateHandlerSelector);
                return null;
            }
            case 2: {
                InteractorModule interactorModule = (InteractorModule)this.dependency;
                Objects.requireNonNull(interactorModule);
                // Returns the shared singleton, so every call yields the same interceptor object.
                return CacheTimeInterceptor.INSTANCE;
            }
            case 1: {
                n_2 module = (n_2)this.dependency;
                Objects.requireNonNull(module);
                return new EmptyCache();
            }
            // Empty label: case 0 continues after the switch and returns a new MetricsSender.
            case 0: 
        }
        BindFilter bindFilter = (BindFilter)this.dependency;
        Objects.requireNonNull(bindFilter);
        return new MetricsSender();
    }
}
