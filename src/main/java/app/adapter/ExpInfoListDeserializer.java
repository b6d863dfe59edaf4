/*
 * Builds a list of ExpInfo from a payload of experiment models. The payload is first read into
 * ExpModel objects, and only those whose handler equals one fixed ExpHandler constant are kept.
 * For each kept model, its main-region config, the exp_name taken from that config and its first
 * test id go to the inherited deserializeInfo. Models for which deserializeInfo gives null are
 * dropped.
 */
package app.adapter;

import app.experiments.ExpContext;
import app.experiments.ExpContextRegion;
import app.experiments.ExpInfo;
import app.experiments.ExpModel;
import app.experiments.ExpRegistry;
import app.reporting.ErrorReporter;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

import ru.syreno.data.adapter.BaseExpInfoDeserializer;
import ru.syreno.data.adapter.ExpInfoListDeserializeListSafe;
import ru.syreno.data.exp.ExpHandler;

public final class ExpInfoListDeserializer
        extends BaseExpInfoDeserializer {

    public ExpInfoListDeserializer(
            @NotNull ExpRegistry expDescriptors
            , @NotNull ErrorReporter errorReporter) {
        super(expDescriptors, errorReporter);
    }

    @Override
    public List<? extends ExpInfo> deserialize(@NotNull JsonElement json, @NotNull Type typeOfT, @NotNull JsonDeserializationContext context) {
        // A null model list makes the whole method return null rather than an empty list.
        List<? extends ExpModel> expModels = kotlin.random.a_2.f(context, json, errorReporter,
                ExpInfoListDeserializeListSafe.INSTANCE);
        if (expModels != null) {
            ArrayList<ExpModel> results = new ArrayList();
            for (ExpModel it : expModels) {
                // Filtering happens before any config is touched, so models for other handlers
                // never reach deserializeInfo.
                if ((it.getHandler() == ExpHandler.KINOPOISK_TVAPP) ? true : false) {
                    results.add(it);
                }
            }
            ArrayList<ExpInfo> expInfos = new ArrayList();
            for (ExpModel item : results) {
                JsonObject configJson = null;
                ExpInfo deserialized;
                ExpContext expContext = item.getContext();
                // A missing context or main region leaves configJson null, which also makes the
                // name null below.
                if (expContext != null) {
                    ExpContextRegion mainRegion = expContext.getMain();
                    if (mainRegion != null) {
                        configJson = mainRegion.getConfig();
                    }
                }
                // the experiment name is taken out of the config itself
                JsonElement nameRaw = configJson == null ? null : configJson.remove("exp_name");
                String name = nameRaw == null ? null : nameRaw.getAsString();
                List<String> testIdsRaw = item.getTestIds();
                // Only the first test id is used; an empty list gives null through firstOrNull.
                String testId = testIdsRaw == null ? null : CollectionsKt.firstOrNull(testIdsRaw);
                deserialized = deserializeInfo(name, configJson,
                        testId, context);
                if (deserialized == null) {
                    continue;
                }
                expInfos.add(deserialized);
            }
            return expInfos;
        }
        return null;
    }
}
