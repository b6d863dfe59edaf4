/*
 * Retrofit converter that turns a RadioSessionRequest into an application/json request body. Seeds
 * are always written as a string array and includeTracksInResponse is always written; queue,
 * trackToStartFrom, clientRemoteType, incognito, child and allowExplicit are written only when
 * non-null. A null Boolean omits its key while false writes false, so the server can tell the two
 * apart. For example, seeds ["a"], includeTracksInResponse true and every optional field null
 * produce a body with only those two members.
 */
package app.requestbody;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

import request.RadioSessionRequest;

import app.radio.api.JsonMediaTypes;

import okhttp3.RequestBody;

import retrofit2.Converter;

import json.JsonArray;
import json.JsonElement;
import json.JsonObject;

public final class RadioSessionBodyConverter implements Converter {
    public RadioSessionBodyConverter() {
    }

    @Override
    public Object convert(Object value) {
        RadioSessionRequest radioSessionRequest = (RadioSessionRequest) value;
        Intrinsics.checkNotNullParameter(radioSessionRequest, "value");
        JsonObject requestBody = new JsonObject();
        JsonArray jsonArray = new JsonArray();
        // Seeds are required: there is no null check, so a request without seeds fails here.
        Iterator<String> seedIterator = radioSessionRequest.seeds.iterator();

        while(seedIterator.hasNext()) {
            jsonArray.add(seedIterator.next());
        }

        requestBody.members.put("seeds", jsonArray);
        Iterable<String> queue = radioSessionRequest.queue;
        if (queue != null) {
            JsonArray queueJsonArray = new JsonArray();
            Iterator<String> queueIterator = queue.iterator();

            while(queueIterator.hasNext()) {
                queueJsonArray.add(queueIterator.next());
            }

            requestBody.members.put("queue", queueJsonArray);
        }

        // Written unconditionally because it is a primitive in the request and always has a value.
        JsonElement element = requestBody.createJsonElement(radioSessionRequest.includeTracksInResponse);
        requestBody.members.put("includeTracksInResponse", element);
        // The same local variables are reused for each optional string and Boolean; every value is
        // put into the object before the variable is overwritten.
        String text = radioSessionRequest.trackToStartFrom;
        if (text != null) {
            element = requestBody.createJsonElement(text);
            requestBody.members.put("trackToStartFrom", element);
        }

        text = radioSessionRequest.clientRemoteType;
        if (text != null) {
            element = requestBody.createJsonElement(text);
            requestBody.members.put("clientRemoteType", element);
        }

        // Unboxed only after the null check, which avoids a NullPointerException for an unset
        // flag.
        Boolean flag = radioSessionRequest.incognito;
        if (flag != null) {
            element = requestBody.createJsonElement(flag.booleanValue());
            requestBody.members.put("incognito", element);
        }

        flag = radioSessionRequest.child;
        if (flag != null) {
            element = requestBody.createJsonElement(flag.booleanValue());
            requestBody.members.put("child", element);
        }

        flag = radioSessionRequest.allowExplicit;
        if (flag != null) {
            element = requestBody.createJsonElement(flag.booleanValue());
            requestBody.members.put("allowExplicit", element);
        }

        RequestBody output = RequestBody.create(JsonMediaTypes.jsonMediaType, requestBody.toString());
        Intrinsics.checkNotNullExpressionValue(output, "create(applicationJson, requestBody.toString())");
        return output;
    }
}
