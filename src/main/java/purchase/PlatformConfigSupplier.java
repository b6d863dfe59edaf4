/*
 * Requests the configs for the stored API version, platform, config version and app version. The
 * call goes through handleApiErrors with converter, then unwrapApiResponse with mapper and
 * errorHandler, and what comes out is mapped into a ConfigsResult. All fields are final and set at
 * construction, so every invoke makes the same getConfigs request.
 */
package purchase;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import api.RetrofitProvider;
import app.config.ConfigModel;
import app.config.ConfigsResult;
import app.error.ErrorAdapter;
import app.error.ErrorProcessor;
import app.functions.Function0;
import app.reporting.HttpLogger;
import app.util2.ApiErrorsKt;
import io.reactivex.Observable;
import ru.syreno.data.utils.ObservableUtilsKt;

/**
 * Loads the app config of this platform and config version: the raw JSON object and the model
 * parsed from it. A response without a config object fails the stream.
 */
public final class PlatformConfigSupplier implements Function0<Observable<ConfigsResult>> {
    public final RetrofitProvider api;
    public final int apiVer;
    public final ErrorProcessor converter;
    public final ErrorAdapter mapper;
    public final HttpLogger errorHandler;
    public final String platform;
    public final String configVersion;
    public final String appVersion;
    public final Gson gson;

    public PlatformConfigSupplier(RetrofitProvider api, int apiVer, ErrorProcessor converter, ErrorAdapter mapper,
                                  HttpLogger errorHandler, String platform, String configVersion, String appVersion,
                                  Gson gson) {
        this.api = api;
        this.apiVer = apiVer;
        this.converter = converter;
        this.mapper = mapper;
        this.errorHandler = errorHandler;
        this.platform = platform;
        this.configVersion = configVersion;
        this.appVersion = appVersion;
        this.gson = gson;
    }

    @Override
    public Observable<ConfigsResult> invoke() {
        return ObservableUtilsKt.unwrapApiResponse(
                ApiErrorsKt.handleApiErrors(api.getApiService().getConfigs(apiVer, platform, configVersion, appVersion), converter),
                mapper, errorHandler).map(configs -> {
            JsonElement element = configs.getConfig();
            // A Java null and a JSON null, array or primitive are all refused here, and an
            // exception thrown inside map ends the stream through onError.
            if (element == null || !element.isJsonObject()) {
                throw new IllegalStateException("No config in the response");
            }
            JsonObject json = element.getAsJsonObject();
            // The same JsonObject is kept raw and also parsed into ConfigModel, and a Gson parse
            // failure here likewise ends the stream with an error.
            return new ConfigsResult(json, gson.fromJson(json, ConfigModel.class));
        });
    }
}
