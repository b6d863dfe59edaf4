package app.concurrency;

/**
 * Stateless. SdkServiceFactory only requires an instance to be non-null.
 */
public final class ExecutorModule {
}
