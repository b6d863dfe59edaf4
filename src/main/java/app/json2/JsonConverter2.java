package app.json2;

import kotlin.Unit;


import org.json.JSONObject;

/**
 * Converter base that gives subclasses buildJson for assembling JSON objects.
 */
public abstract class JsonConverter2<T, R> implements retrofit2.Converter<T, R> {
    // Creates a JSON object and lets the given block fill it in.
    public final JSONObject buildJson(kotlin.jvm.functions.Function1<? super JSONObject, Unit> block) {
        JSONObject jSONObject = new JSONObject();
        block.invoke(jSONObject);
        return jSONObject;
    }
}
