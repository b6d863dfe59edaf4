/*
 * Builds a TvChannel from a JSON object, reading each field with a_2.f and a block of its own.
 * "contentId", "title", "loaderLogoUrl" and "logoUrl" are required and checked in that order; the
 * first one missing or null makes the method return null without reading the rest. "number",
 * "ageRestriction", "tvis" and "watchingOption" may stay null, while "advertisement" and
 * "programs" fall back to Kotlin's shared empty list, so the channel is never given a null list
 * for them.
 */
package app.adapter;

import java.lang.reflect.Type;
import java.util.List;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.reporting.ErrorReporter;
import app.tv.model.TvChannel;
import app.tv.model.Tvis;
import kotlin.collections.EmptyList;
import watchoption.WatchingOption;

import ru.syreno.data.adapter.TvChannelDeserializeSafe0;
import ru.syreno.data.adapter.TvChannelDeserializeSafe1;
import ru.syreno.data.adapter.TvChannelDeserializeSafe2;
import ru.syreno.data.adapter.TvChannelDeserializeSafe3;
import ru.syreno.data.adapter.TvChannelDeserializeSafe4;
import ru.syreno.data.adapter.TvChannelDeserializeSafe5;
import ru.syreno.data.adapter.TvChannelDeserializeList6;
import ru.syreno.data.adapter.TvChannelDeserializeSafe7;
import ru.syreno.data.adapter.TvChannelDeserializeList8;
import ru.syreno.data.adapter.TvChannelDeserializeSafe9;

public final class TvChannelDeserializer extends ErrorReportingDeserializer<TvChannel> {
    public TvChannelDeserializer(ErrorReporter errorReporter) {
        super(errorReporter);
    }

    @Override
    public TvChannel deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        JsonObject jsonObject = JsonHelper.requireJsonObject(json, "json", type, "typeOfT", context, "context");
        JsonElement contentIdElement = jsonObject.get("contentId");
        // Declared ahead of the required checks and left null when "watchingOption" is absent; it
        // is only assigned further down.
        WatchingOption watchingOption = null;
        String contentId = contentIdElement == null ? null : kotlin.random.a_2.f(context, contentIdElement, errorReporter, TvChannelDeserializeSafe0.INSTANCE);
        if (contentId != null) {
            JsonElement titleElement = jsonObject.get("title");
            String title = titleElement == null ? null : kotlin.random.a_2.f(context, titleElement, errorReporter, TvChannelDeserializeSafe1.INSTANCE);
            if (title != null) {
                JsonElement loaderLogoUrlElement = jsonObject.get("loaderLogoUrl");
                String loaderLogoUrl = loaderLogoUrlElement == null ? null : kotlin.random.a_2.f(context, loaderLogoUrlElement, errorReporter, TvChannelDeserializeSafe2.INSTANCE);
                if (loaderLogoUrl != null) {
                    JsonElement logoUrlElement = jsonObject.get("logoUrl");
                    String logoUrl = logoUrlElement == null ? null : kotlin.random.a_2.f(context, logoUrlElement, errorReporter, TvChannelDeserializeSafe3.INSTANCE);
                    if (logoUrl != null) {
                        JsonElement numberElement = jsonObject.get("number");
                        // From here on no field is required: a missing or null value no longer
                        // stops the read.
                        Integer number = numberElement == null ? null : kotlin.random.a_2.f(context, numberElement, errorReporter, TvChannelDeserializeSafe4.INSTANCE);
                        JsonElement ageRestrictionElement = jsonObject.get("ageRestriction");
                        Integer ageRestriction = ageRestrictionElement == null ? null : kotlin.random.a_2.f(context, ageRestrictionElement, errorReporter, TvChannelDeserializeSafe5.INSTANCE);
                        JsonElement advertisementElement = jsonObject.get("advertisement");
                        List advertisement = advertisementElement == null ? null : kotlin.random.a_2.f(context, advertisementElement, errorReporter, TvChannelDeserializeList6.INSTANCE);
                        // A missing "advertisement" key and a null from a_2.f both end as an empty
                        // list.
                        if (advertisement == null) {
                            advertisement = EmptyList.INSTANCE;
                        }
                        JsonElement tvisElement = jsonObject.get("tvis");
                        Tvis tvis = tvisElement == null ? null : kotlin.random.a_2.f(context, tvisElement, errorReporter, TvChannelDeserializeSafe7.INSTANCE);
                        JsonElement programsElement = jsonObject.get("programs");
                        List programs = programsElement == null ? null : kotlin.random.a_2.f(context, programsElement, errorReporter, TvChannelDeserializeList8.INSTANCE);
                        // Same fallback as for advertisement: no programs means an empty list, not
                        // null.
                        if (programs == null) {
                            programs = EmptyList.INSTANCE;
                        }
                        JsonElement watchingOptionElement = jsonObject.get("watchingOption");
                        if (watchingOptionElement != null) {
                            watchingOption = kotlin.random.a_2.f(context, watchingOptionElement, errorReporter, TvChannelDeserializeSafe9.INSTANCE);
                        }
                        // The constructor order differs from the read order: number sits between
                        // title and logoUrl, loaderLogoUrl comes after logoUrl, and advertisement
                        // precedes tvis, so swapping two arguments of the same type would still
                        // compile.
                        return new TvChannel(contentId, title, number, logoUrl, loaderLogoUrl, ageRestriction, advertisement, tvis, programs, watchingOption);
                    }
                }
            }
        }
        // Reached when any of the four required strings is absent or null; an object without
        // "loaderLogoUrl" returns null even with a valid "contentId" and "title".
        return null;
    }
}
