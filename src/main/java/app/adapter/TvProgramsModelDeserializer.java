/*
 * Builds a TvProgramsModel from a JSON object with channel, currentTime and programs fields.
 * Channel and time are required: if either key is absent, or a_2.f gives null for it, the method
 * returns null at once. Programs are optional and default to an empty list, so a model is returned
 * whenever both channel and time convert.
 */
package app.adapter;

import app.reporting.ErrorReporter;
import app.tv.model.TvChannelMeta;
import app.tv.model.TvProgram;
import app.tv.model.TvProgramsModel;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

import kotlin.collections.EmptyList;

import org.jetbrains.annotations.NotNull;

import ru.syreno.data.adapter.TvProgramsModelDeserializerLambda0;
import ru.syreno.data.adapter.TvProgramsModelDeserializerLambda1;
import ru.syreno.data.adapter.TvProgramsModelDeserializerLambda2;

public final class TvProgramsModelDeserializer
        extends ErrorReportingDeserializer<TvProgramsModel> {

    public TvProgramsModelDeserializer(@NotNull ErrorReporter errorReporter) {
        super(errorReporter);
    }

    @Override
    public TvProgramsModel deserialize(@NotNull JsonElement json, @NotNull Type typeOfT, @NotNull JsonDeserializationContext context) {
        JsonObject obj = JsonHelper.requireJsonObject(json, "json",
                typeOfT, "typeOfT", context, "context");
        JsonElement channelRaw = obj.get("channel");
        TvChannelMeta channel = channelRaw == null ? null :
                kotlin.random.a_2.f(context, channelRaw, errorReporter,
                        TvProgramsModelDeserializerLambda0.INSTANCE);
        // Checked before currentTime is read, so a missing channel skips the remaining
        // conversions.
        if(channel == null) {
            return null;
        }
        JsonElement timeRaw = obj.get("currentTime");
        Date time = timeRaw == null ? null :
                kotlin.random.a_2.f(context, timeRaw, errorReporter,
                        TvProgramsModelDeserializerLambda1.INSTANCE);
        if(time == null) {
            return null;
        }
        JsonElement programsRaw = obj.get("programs");
        List<TvProgram> programs = programsRaw == null ? null :
                (List) kotlin.random.a_2.f(context, programsRaw, errorReporter,
                        TvProgramsModelDeserializerLambda2.INSTANCE);
        // An absent key and a null result from a_2.f both end here. Either way the program list is
        // empty rather than null.
        if (programs == null) {
            programs = EmptyList.INSTANCE;
        }
        // The constructor takes programs before time, unlike the order in which the fields are
        // read.
        return new TvProgramsModel(channel, programs, time);
    }
}
