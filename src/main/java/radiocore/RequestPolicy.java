package radiocore;

/**
 * The request policy of one radio request.
 */
public interface RequestPolicy {
}
