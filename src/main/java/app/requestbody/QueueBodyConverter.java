/*
 * Retrofit converter that turns a QueueRequest into an application/json request body. The queue
 * items become a JSON string array under "queue"; a null queue leaves the key out, so the body is
 * just {}. An empty but non-null queue still writes "queue": [].
 */
package app.requestbody;

import java.util.Iterator;

import request.QueueRequest;

import kotlin.jvm.internal.Intrinsics;

import app.radio.api.JsonMediaTypes;

import okhttp3.RequestBody;

import retrofit2.Converter;

import json.JsonArray;
import json.JsonObject;

public final class QueueBodyConverter implements Converter {
    public QueueBodyConverter() {
    }

    @Override
    public Object convert(Object value) {
        QueueRequest queueRequest = (QueueRequest) value;
        Intrinsics.checkNotNullParameter(queueRequest, "value");
        JsonObject requestBody = new JsonObject();
        Iterable<String> queue = queueRequest.queue;
        // Null means the field is omitted, unlike an empty queue, which writes an empty array.
        if (queue != null) {
            JsonArray queueJsonArray = new JsonArray();
            Iterator<String> queueIterator = queue.iterator();

            while(queueIterator.hasNext()) {
                queueJsonArray.add(queueIterator.next());
            }

            requestBody.members.put("queue", queueJsonArray);
        }

        // The body is serialized once, after all members are set, using the shared JSON media
        // type.
        RequestBody output = RequestBody.create(JsonMediaTypes.jsonMediaType, requestBody.toString());
        Intrinsics.checkNotNullExpressionValue(output, "create(applicationJson, requestBody.toString())");
        return output;
    }
}
