package deferred

/**
 * The source a deferred value is read from, handed to DeferredValue's handlers.
 */
interface ValueProvider<T>
