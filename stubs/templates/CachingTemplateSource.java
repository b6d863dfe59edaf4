package templates;

/** Stand-in for the div SDK's caching template source (the SDK is not in the tree): its cache and fallback. */
public final class CachingTemplateSource<T> implements TemplateSource<T> {
    public final InMemoryTemplateSource<T> cache;
    public final TemplateFallback fallback;

    public CachingTemplateSource(InMemoryTemplateSource<T> cache, TemplateFallback fallback) {
        this.cache = cache;
        this.fallback = fallback;
    }
}
