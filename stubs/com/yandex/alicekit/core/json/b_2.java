package com.yandex.alicekit.core.json;

import org.json.JSONObject;

import parsing.ParsingContext;
import parsing.ParsingLogger;
import templates.TemplateSource;

/**
 * Stand-in for the div SDK's template parsing environment (the SDK is not in the tree): a subclass
 * hands its template source back and makes templates with its {@link a_2} factory.
 */
public abstract class b_2<T> {
    public b_2(ParsingLogger logger, TemplateSource<T> templates) {
    }

    public abstract TemplateSource<T> a();

    /** Makes one template of the environment from its JSON. */
    public interface a_2<T> {
        T a(ParsingContext env, boolean topLevel, JSONObject json);
    }
}
