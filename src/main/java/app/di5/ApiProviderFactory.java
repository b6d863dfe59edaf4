/*
 * Hands out one newly built object per get() call, with the kind fixed by an integer index given
 * to the constructor. Most indexes build an API provider from the stored module plus an HTTP
 * client provider, a Gson instance and an error adapter, each pulled fresh from one of three raw
 * suppliers. Index 6 reads a context, a track selector factory and a media source factory from
 * those same three suppliers and returns a player delegate factory instead. The constructor only
 * stores its arguments and every decision is made in get(), so each supplier's runtime type must
 * match the chosen index or a cast fails.
 */
package app.di5;

import android.content.Context;

import api.HttpClientProvider;
import app.error.ErrorAdapter;
import player.tracks.TrackSelectorFactory;
import com.google.gson.Gson;
import dagger.internal.Factory;
import inject.Provider;
import ru.syreno.domain.di.module.ClckApiProvider;
import ru.syreno.domain.di.module.DeepdiveApiProvider;
import ru.syreno.domain.di.module.MusicApiProvider;
import ru.syreno.domain.di.module.OttApiProvider;
import ru.syreno.domain.di.module.PartnerApiProvider;
import ru.syreno.domain.di.module.PlayerApiProvider;
import ru.syreno.domain.di.module.QosApiProvider;
import ru.syreno.domain.di.module.SportApiProvider;
import ru.syreno.domain.di.module.TvApiProvider;
import ru.syreno.domain.di.module.UpdaterApiProvider;
import ru.yandex.video.player.ExoPlayerDelegateFactory;
import ru.yandex.video.source.MediaSourceFactory;

// Merged factory: the index chosen at construction selects which API provider get() builds.
public final class ApiProviderFactory implements Factory {
    /**
     * Passed unchanged as the first argument to every API provider; the index 6 branch does not
     * read it.
     */
    public final RetrofitFactory module;
    /**
     * Declared raw, so the index decides its type: an HttpClientProvider for the API indexes, a
     * Context for index 6.
     */
    public final Provider httpClientSupplier;
    /**
     * Yields a Gson for the API indexes and a TrackSelectorFactory for index 6.
     */
    public final Provider gsonSupplier;
    /**
     * Yields an ErrorAdapter for the API indexes and a MediaSourceFactory for index 6.
     */
    public final Provider errorAdapterSupplier;
    /**
     * Selects the branch in get(). Values 0 to 9 have their own cases there, and any other value,
     * 10 included, builds the updater provider.
     */
    public final int index;

    public ApiProviderFactory(RetrofitFactory module, Provider httpClientSupplier, Provider gsonSupplier, Provider errorAdapterSupplier, int index) {
        this.index = index;
        // Every branch, default included, assigns the same four fields, so construction behaves
        // the same for any index. Java requires each final field to be definitely assigned on
        // every path, and the default branch covers the unlisted indexes.
        switch (index) {
            case 0:
                this.module = module;
                this.httpClientSupplier = httpClientSupplier;
                this.gsonSupplier = gsonSupplier;
                this.errorAdapterSupplier = errorAdapterSupplier;
                break;
            case 1:
                this.module = module;
                this.httpClientSupplier = httpClientSupplier;
                this.gsonSupplier = gsonSupplier;
                this.errorAdapterSupplier = errorAdapterSupplier;
                break;
            case 2:
                this.module = module;
                this.httpClientSupplier = httpClientSupplier;
                this.gsonSupplier = gsonSupplier;
                this.errorAdapterSupplier = errorAdapterSupplier;
                break;
            case 3:
                this.module = module;
                this.httpClientSupplier = httpClientSupplier;
                this.gsonSupplier = gsonSupplier;
                this.errorAdapterSupplier = errorAdapterSupplier;
                break;
            case 4:
                this.module = module;
                this.httpClientSupplier = httpClientSupplier;
                this.gsonSupplier = gsonSupplier;
                this.errorAdapterSupplier = errorAdapterSupplier;
                break;
            case 5:
                this.module = module;
                this.httpClientSupplier = httpClientSupplier;
                this.gsonSupplier = gsonSupplier;
                this.errorAdapterSupplier = errorAdapterSupplier;
                break;
            case 6:
                this.module = module;
                this.httpClientSupplier = httpClientSupplier;
                this.gsonSupplier = gsonSupplier;
                this.errorAdapterSupplier = errorAdapterSupplier;
                break;
            case 7:
                this.module = module;
                this.httpClientSupplier = httpClientSupplier;
                this.gsonSupplier = gsonSupplier;
                this.errorAdapterSupplier = errorAdapterSupplier;
                break;
            case 8:
                this.module = module;
                this.httpClientSupplier = httpClientSupplier;
                this.gsonSupplier = gsonSupplier;
                this.errorAdapterSupplier = errorAdapterSupplier;
                break;
            case 9:
                this.module = module;
                this.httpClientSupplier = httpClientSupplier;
                this.gsonSupplier = gsonSupplier;
                this.errorAdapterSupplier = errorAdapterSupplier;
                break;
            case 10:
                this.module = module;
                this.httpClientSupplier = httpClientSupplier;
                this.gsonSupplier = gsonSupplier;
                this.errorAdapterSupplier = errorAdapterSupplier;
                break;
            default:
                this.module = module;
                this.httpClientSupplier = httpClientSupplier;
                this.gsonSupplier = gsonSupplier;
                this.errorAdapterSupplier = errorAdapterSupplier;
                break;
        }
    }

    @Override
    public Object get() {
        // Nothing is cached: each call reads every supplier once and returns a new instance.
        // Provider arguments are evaluated left to right, so the HTTP client is requested before
        // Gson and Gson before the error adapter.
        switch (this.index) {
            case 0:
                // Indexes 1 to 5 and 7 to 9 repeat this four-argument shape and differ only in the
                // provider class they build.
                ClckApiProvider clckApiProvider = new ClckApiProvider(this.module, (HttpClientProvider) httpClientSupplier.get(), (Gson) gsonSupplier.get(), (ErrorAdapter) errorAdapterSupplier.get());
                return clckApiProvider;
            case 1:
                DeepdiveApiProvider deepdiveApiProvider = new DeepdiveApiProvider(this.module, (HttpClientProvider) httpClientSupplier.get(), (Gson) gsonSupplier.get(), (ErrorAdapter) errorAdapterSupplier.get());
                return deepdiveApiProvider;
            case 2:
                MusicApiProvider musicApiProvider = new MusicApiProvider(this.module, (HttpClientProvider) httpClientSupplier.get(), (Gson) gsonSupplier.get(), (ErrorAdapter) errorAdapterSupplier.get());
                return musicApiProvider;
            case 3:
                OttApiProvider ottApiProvider = new OttApiProvider(this.module, (HttpClientProvider) httpClientSupplier.get(), (Gson) gsonSupplier.get(), (ErrorAdapter) errorAdapterSupplier.get());
                return ottApiProvider;
            case 4:
                PartnerApiProvider partnerApiProvider = new PartnerApiProvider(this.module, (HttpClientProvider) httpClientSupplier.get(), (Gson) gsonSupplier.get(), (ErrorAdapter) errorAdapterSupplier.get());
                return partnerApiProvider;
            case 5:
                PlayerApiProvider playerApiProvider = new PlayerApiProvider(this.module, (HttpClientProvider) httpClientSupplier.get(), (Gson) gsonSupplier.get(), (ErrorAdapter) errorAdapterSupplier.get());
                return playerApiProvider;
            case 6:
                // The three values are fetched in supplier order and then placed at argument
                // positions one, six and three of the constructor. Swapping the casts or the
                // positions would throw ClassCastException or pass arguments in the wrong slots.
                Context appContext = (Context) httpClientSupplier.get();
                TrackSelectorFactory trackSelectorFactory = (TrackSelectorFactory) gsonSupplier.get();
                MediaSourceFactory mediaSourceFactory = (MediaSourceFactory) errorAdapterSupplier.get();
                // Kotlin default-arguments constructor: the 65498 mask leaves every other parameter at its default.
                ExoPlayerDelegateFactory exoPlayerDelegateFactory = new ExoPlayerDelegateFactory(appContext, null, mediaSourceFactory, null, null,
                        trackSelectorFactory, null, null, false, false, 0, null, false, false, null, false, 65498, null);
                // The flag is set before the object is returned, so every caller receives a
                // delegate factory that already has it enabled.
                exoPlayerDelegateFactory.setEnableExpDoNotRecreateWrapper(true);
                return exoPlayerDelegateFactory;
            case 7:
                QosApiProvider qosApiProvider = new QosApiProvider(this.module, (HttpClientProvider) httpClientSupplier.get(), (Gson) gsonSupplier.get(), (ErrorAdapter) errorAdapterSupplier.get());
                return qosApiProvider;
            case 8:
                SportApiProvider sportApiProvider = new SportApiProvider(this.module, (HttpClientProvider) httpClientSupplier.get(), (Gson) gsonSupplier.get(), (ErrorAdapter) errorAdapterSupplier.get());
                return sportApiProvider;
            case 9:
                TvApiProvider tvApiProvider = new TvApiProvider(this.module, (HttpClientProvider) httpClientSupplier.get(), (Gson) gsonSupplier.get(), (ErrorAdapter) errorAdapterSupplier.get());
                return tvApiProvider;
            // Reached for 10 and for every value outside 0 to 9, negatives included, so a mistyped
            // index quietly yields the updater provider instead of an error.
            default:
                UpdaterApiProvider updaterApiProvider = new UpdaterApiProvider(this.module, (HttpClientProvider) httpClientSupplier.get(), (Gson) gsonSupplier.get(), (ErrorAdapter) errorAdapterSupplier.get());
                return updaterApiProvider;
        }
    }
}
