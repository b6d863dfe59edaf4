package deeplink;

/**
 * What a deep link handler hands back to its DeepLinkCallback when the link could not be opened.
 */
public interface ExperimentsContainer {
}
