package billing.model;

/**
 * A payment backend answer whose body carries nothing that is read.
 */
public final class EmptyResponse {
}
