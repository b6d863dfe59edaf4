package obberel;

/** Stand-in for the div SDK's context (the SDK is not in the tree): what its locator is built over. */
public interface DivContext {
}
