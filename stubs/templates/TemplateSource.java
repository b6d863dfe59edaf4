package templates;

/** Stand-in for the div SDK's template source (the SDK is not in the tree): the type a template environment holds. */
public interface TemplateSource<T> {
    int KIND = 0;
}
