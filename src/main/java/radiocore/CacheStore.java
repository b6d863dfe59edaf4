package radiocore;

/**
 * The play cache of one radio request.
 */
public interface CacheStore {
}
