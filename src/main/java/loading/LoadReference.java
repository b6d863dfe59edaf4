package loading;

/**
 * What an image loader hands back for one started load.
 */
public interface LoadReference {
}
