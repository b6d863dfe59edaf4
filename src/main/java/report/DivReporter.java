package report;

/**
 * The reporter of the div components' events that DivDependencies may be given.
 */
public interface DivReporter {
}
