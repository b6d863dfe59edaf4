package work;

/**
 * A stateless module of the graph; the factories only check it for null.
 */
public final class WorkerModule {
    public WorkerModule() {
    }
}
