package parsing;

/** Stand-in for the div SDK's parsing logger (the SDK is not in the tree): the type a template environment holds. */
public interface ParsingLogger {
}
