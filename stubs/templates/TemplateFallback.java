package templates;

/** Stand-in for the div SDK's template fallback (the SDK is not in the tree): no other place holds templates. */
public final class TemplateFallback {
}
