package com.yandex.div2;

import org.json.JSONObject;

import parsing.ParsingContext;

/** Stand-in for the div SDK's div template (the SDK is not in the tree): the template's type and its JSON. */
public final class DivTemplate {
    public static final a_2 a = new a_2();

    public final String type;
    public final JSONObject json;

    public DivTemplate(String type, JSONObject json) {
        this.type = type;
        this.json = json;
    }

    public static final class a_2 {
        public DivTemplate a(ParsingContext env, boolean topLevel, JSONObject json) {
            return new DivTemplate(json.optString("type"), json);
        }
    }
}
