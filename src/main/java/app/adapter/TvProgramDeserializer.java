/*
 * Builds a TvProgram from a JSON object, reading every field through a_2.f with a block of its
 * own. "id", "title", "startTime" and "endTime" are required, in that order, and the first one
 * that is missing or null makes the method return null. The other fields are optional:
 * "advertisement" falls back to Kotlin's shared empty list, and the program type comes from "type"
 * or, failing that, from "typeName".
 */
package app.adapter;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.reporting.ErrorReporter;
import app.tv.model.Tvis;
import app.tv.model.TvProgram;
import kotlin.collections.EmptyList;

import ru.syreno.data.adapter.TvProgramDeserializerLambda0;
import ru.syreno.data.adapter.TvProgramDeserializerLambda1;
import ru.syreno.data.adapter.TvProgramDeserializerLambda10;
import ru.syreno.data.adapter.TvProgramDeserializerLambda2;
import ru.syreno.data.adapter.TvProgramDeserializerLambda3;
import ru.syreno.data.adapter.TvProgramDeserializerLambda4;
import ru.syreno.data.adapter.TvProgramDeserializerLambda5;
import ru.syreno.data.adapter.TvProgramDeserializerLambda6;
import ru.syreno.data.adapter.TvProgramDeserializerLambda7;
import ru.syreno.data.adapter.TvProgramDeserializerLambda8;
import ru.syreno.data.adapter.TvProgramDeserializerLambda9;

public final class TvProgramDeserializer extends ErrorReportingDeserializer<TvProgram> {
    public TvProgramDeserializer(ErrorReporter errorReporter) {
        super(errorReporter);
    }

    @Override
    public TvProgram deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        String programType;
        JsonObject jsonObject = JsonHelper.requireJsonObject(json, "json", type, "typeOfT", context, "context");
        JsonElement idElement = jsonObject.get("id");
        // Stays null unless all four required values are found; that null is the result for an
        // incomplete program.
        TvProgram program = null;
        // The id is boxed here and unboxed with intValue only after the null check.
        Integer id = idElement == null ? null : kotlin.random.a_2.f(context, idElement, errorReporter, TvProgramDeserializerLambda0.INSTANCE);
        if (id != null) {
            JsonElement titleElement = jsonObject.get("title");
            String title = titleElement == null ? null : kotlin.random.a_2.f(context, titleElement, errorReporter, TvProgramDeserializerLambda1.INSTANCE);
            if (title != null) {
                JsonElement startTimeElement = jsonObject.get("startTime");
                // Both times are cast from the a_2.f result to java.util.Date, which throws
                // ClassCastException if the block yields another type.
                Date startTime = startTimeElement == null ? null : (Date) kotlin.random.a_2.f(context, startTimeElement, errorReporter, TvProgramDeserializerLambda2.INSTANCE);
                if (startTime != null) {
                    JsonElement endTimeElement = jsonObject.get("endTime");
                    Date endTime = endTimeElement == null ? null : (Date) kotlin.random.a_2.f(context, endTimeElement, errorReporter, TvProgramDeserializerLambda3.INSTANCE);
                    if (endTime != null) {
                        // Past this point nothing is required: optional values that are missing
                        // stay null instead of stopping the read.
                        JsonElement typeElement = jsonObject.get("type");
                        if (typeElement == null) {
                            programType = null;
                        } else {
                            programType = kotlin.random.a_2.f(context, typeElement, errorReporter, TvProgramDeserializerLambda4.INSTANCE);
                        }
                        JsonElement typeNameElement = jsonObject.get("typeName");
                        // typeName is read even when "type" is present, though it is only used as
                        // the fallback below.
                        String typeName = typeNameElement == null ? null : kotlin.random.a_2.f(context, typeNameElement, errorReporter, TvProgramDeserializerLambda5.INSTANCE);
                        JsonElement imageUrlElement = jsonObject.get("imageUrl");
                        String imageUrl = imageUrlElement == null ? null : kotlin.random.a_2.f(context, imageUrlElement, errorReporter, TvProgramDeserializerLambda6.INSTANCE);
                        JsonElement ageRestrictionElement = jsonObject.get("ageRestriction");
                        Integer ageRestriction = ageRestrictionElement == null ? null : kotlin.random.a_2.f(context, ageRestrictionElement, errorReporter, TvProgramDeserializerLambda7.INSTANCE);
                        JsonElement episodeTitleElement = jsonObject.get("episodeTitle");
                        String episodeTitle = episodeTitleElement == null ? null : kotlin.random.a_2.f(context, episodeTitleElement, errorReporter, TvProgramDeserializerLambda8.INSTANCE);
                        JsonElement tvisElement = jsonObject.get("tvis");
                        Tvis tvis = tvisElement == null ? null : kotlin.random.a_2.f(context, tvisElement, errorReporter, TvProgramDeserializerLambda9.INSTANCE);
                        JsonElement advertisementElement = jsonObject.get("advertisement");
                        List advertisement = advertisementElement == null ? null : kotlin.random.a_2.f(context, advertisementElement, errorReporter, TvProgramDeserializerLambda10.INSTANCE);
                        if (advertisement == null) {
                            advertisement = EmptyList.INSTANCE;
                        }
                        // Example: {"typeName":"News"} with no "type" gives the type "News"; with
                        // both "type" and "typeName" present, the value from "type" wins; with
                        // neither, the type is null.
                        if (programType == null) {
                            programType = typeName;
                        }
                        // Argument order differs from read order: imageUrl comes before the times,
                        // and tvis precedes advertisement and episodeTitle; several are strings,
                        // so a swap would still compile.
                        program = new TvProgram(id.intValue(), title, programType, imageUrl, startTime, endTime, ageRestriction, tvis, advertisement, episodeTitle);
                    }
                }
            }
        }
        return program;
    }
}
