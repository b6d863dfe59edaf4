package parsing;

/** Stand-in for the div SDK's parsing environment (the SDK is not in the tree): what a template factory is handed. */
public interface ParsingContext {
}
