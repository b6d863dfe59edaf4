/*
 * Combines many source interfaces into one repository type and adds a bunker config flow,
 * invalidation and access to the raw root JSON. ConfigSource here is the app.sources type, not
 * config2.ConfigSource. BunkerConfigSource calls getRootJson, and it also calls getFeatureFlags,
 * which comes from one of the extended interfaces.
 */
package configsource;

import app.config.ConfigModel;

import app.error.ValueHolder;

import app.sources.ContentListSource;
import app.sources.ConfigSource;
import app.sources.EngineSource;
import app.sources.FeedSource;
import app.sources.GallerySource;
import app.sources.HelperSource;
import app.sources.HistorySource;
import app.sources.ItemSource;
import app.sources.KeySource;
import app.sources.LocaleSource;
import app.sources.MetaSource;
import app.sources.OptionsSource;
import app.sources.PagerSource;
import app.sources.PlayerSource;
import app.sources.RouterSource;
import app.sources.ScreenSource;
import app.sources.SessionSource;
import app.sources.ThemeSource;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

public interface ConfigRepository extends FlowSource, KeySource, FeedSource, StateSource, ItemSource,
        HistorySource, ConfigSource, LocaleSource, ContentListSource, OptionsSource, PagerSource,
        RouterSource, GallerySource, HelperSource, SessionSource, MetaSource, EngineSource, ScreenSource,
        PlayerSource, ThemeSource {

    Observable<ValueHolder<ConfigModel>> getBunkerFlow();

    void invalidate();

    /**
     * BunkerConfigSource treats a null result as no data and resolves every key to null.
     */
    JsonObject getRootJson();

}
