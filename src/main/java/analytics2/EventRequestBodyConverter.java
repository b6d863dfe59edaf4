package analytics2;

import analytics.mapping.EventMapper;

import app.radio.api.JsonMediaTypes;

import request.FeedbackRequest;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.RequestBody;

import retrofit2.Converter;

import json.JsonElement;
import json.JsonNull;
import json.JsonObject;

public final class EventRequestBodyConverter implements Converter {
    public final EventMapper visitor;

    /**
     * Bits of mask other than bit 0 have no effect, and with bit 0 set the eventMapper argument is
     * discarded.
     */
    public EventRequestBodyConverter(EventMapper eventMapper, int mask) {
        // bit 0 of the mask selects the default mapper
        if ((mask & 1) != 0) {
            eventMapper = new EventMapper(null, 1);
        }
        Intrinsics.checkNotNullParameter(eventMapper, "visitor");
        this.visitor = eventMapper;
    }

    @Override
    public Object convert(Object obj) {
        FeedbackRequest eventBatch = (FeedbackRequest) obj;
        Intrinsics.checkNotNullParameter(eventBatch, "value");
        JsonObject jsonObject = new JsonObject();
        // The mapper's result must be a JsonObject or null, because any other type fails this cast.
        JsonElement jsonElement = (JsonObject) eventBatch.event.accept(this.visitor);
        // A null mapping still writes an "event" key, holding JsonNull.INSTANCE.
        if (jsonElement == null) {
            jsonElement = JsonNull.INSTANCE;
        }
        jsonObject.members.put("event", jsonElement);
        String batchId = eventBatch.batchId;
        // batchId is put only when non-null, so the key is left out instead of being written as
        // null.
        if (batchId != null) {
            JsonElement batchIdElement = jsonObject.createJsonElement(batchId);
            jsonObject.members.put("batchId", batchIdElement);
        }
        RequestBody body = RequestBody.create(JsonMediaTypes.jsonMediaType, jsonObject.toString());
        Intrinsics.checkNotNullExpressionValue(body, "create(applicationJson, requestBody.toString())");
        return body;
    }
}
