/*
 * Adapts DivTemplate.a.a to the deserializer interface DivTemplateHolder needs, passing the
 * parsing context, flag and JSON object through unchanged.
 */
package div.template;

import com.yandex.div2.DivTemplate;

import org.json.JSONObject;

import parsing.ParsingContext;

public final class DivTemplateParser implements com.yandex.alicekit.core.json.b_2.a_2<com.yandex.div2.DivTemplate> {
    @Override // com.yandex.alicekit.core.json.b_2.a_2
    public final com.yandex.div2.DivTemplate a(ParsingContext env, boolean z, JSONObject json) {
        return DivTemplate.a.a(env, z, json);
    }
}
