/*
 * Sets up DivTemplate parsing. The public constructor builds a caching template source over an
 * in-memory source with a fallback, and passes it to the superclass with the logger. It also keeps
 * that same instance so a() can return it. The deserializer turns JSON into DivTemplate objects
 * through DivTemplateParser.
 */
package div.template;

import parsing.ParsingLogger;

import templates.CachingTemplateSource;
import templates.InMemoryTemplateSource;
import templates.TemplateFallback;
import templates.TemplateSource;

public final class DivTemplateHolder extends com.yandex.alicekit.core.json.b_2<com.yandex.div2.DivTemplate> {

    public final com.yandex.alicekit.core.json.b_2.a_2<com.yandex.div2.DivTemplate> deserializer;

    public final CachingTemplateSource<com.yandex.div2.DivTemplate> templateParser;

    public DivTemplateHolder(ParsingLogger logger) {
        // A new holder always gets its own fresh cache, so templates are never shared between
        // holders built this way.
        this(logger, new CachingTemplateSource<>(new InMemoryTemplateSource<>(), new TemplateFallback()));
    }

    // Keeps the same template source that is handed to the superclass
    private DivTemplateHolder(ParsingLogger logger, CachingTemplateSource<com.yandex.div2.DivTemplate> templates) {
        super(logger, templates);
        int i = TemplateSource.KIND;
        this.templateParser = templates;
        this.deserializer = new DivTemplateParser();
    }

    @Override
    public TemplateSource a() {
        return this.templateParser;
    }
}
