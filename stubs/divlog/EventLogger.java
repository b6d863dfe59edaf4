package divlog;

/** Stand-in for the div SDK's event logger (the SDK is not in the tree): the logger its binders and observers are handed. */
public interface EventLogger {
}
