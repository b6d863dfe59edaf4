package expressions;

/** Stand-in for the div SDK's expression resolver (the SDK is not in the tree). */
public interface Resolver {
}
