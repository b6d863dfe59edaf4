/*
 * Builds the TvChannelsModel from a JSON object holding "currentTime", "startChannelId" and
 * "channels", each read through a_2.f with its own block. Only "currentTime" is required: when it
 * is missing or comes back null, the method returns null. "startChannelId" may be null, and
 * "channels" falls back to Kotlin's shared empty list.
 */
package app.adapter;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.reporting.ErrorReporter;
import app.tv.model.TvChannelsModel;
import kotlin.collections.EmptyList;

import ru.syreno.data.adapter.TvChannelsModelDeserializerLambda0;
import ru.syreno.data.adapter.TvChannelsModelDeserializerLambda1;
import ru.syreno.data.adapter.TvChannelsModelDeserializerLambda2;

public final class TvChannelsModelDeserializer extends ErrorReportingDeserializer<TvChannelsModel> {
    public TvChannelsModelDeserializer(ErrorReporter errorReporter) {
        super(errorReporter);
    }

    @Override
    public TvChannelsModel deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        JsonObject jsonObject = JsonHelper.requireJsonObject(json, "json", type, "typeOfT", context, "context");
        JsonElement currentTimeElement = jsonObject.get("currentTime");
        TvChannelsModel model = null;
        // The a_2.f result is cast to Date, so anything other than null or a java.util.Date here
        // throws ClassCastException.
        Date currentTime = currentTimeElement == null ? null : (Date) kotlin.random.a_2.f(context, currentTimeElement, errorReporter, TvChannelsModelDeserializerLambda0.INSTANCE);
        if (currentTime != null) {
            JsonElement startChannelIdElement = jsonObject.get("startChannelId");
            String startChannelId = startChannelIdElement == null ? null : kotlin.random.a_2.f(context, startChannelIdElement, errorReporter, TvChannelsModelDeserializerLambda1.INSTANCE);
            JsonElement channelsElement = jsonObject.get("channels");
            List channels = channelsElement == null ? null : kotlin.random.a_2.f(context, channelsElement, errorReporter, TvChannelsModelDeserializerLambda2.INSTANCE);
            if (channels == null) {
                channels = EmptyList.INSTANCE;
            }
            // The arguments go in the order channels, startChannelId, currentTime, which is the
            // reverse of the read order.
            model = new TvChannelsModel(channels, startChannelId, currentTime);
        }
        return model;
    }
}
