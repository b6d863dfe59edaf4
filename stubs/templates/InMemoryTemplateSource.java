package templates;

/** Stand-in for the div SDK's in-memory template source (the SDK is not in the tree): holds no templates. */
public final class InMemoryTemplateSource<T> implements TemplateSource<T> {
}
