package app.config2;

/**
 * Supplies a primary URL, a fallback URL and a label string.
 */
public interface UrlProvider {
    String getPrimaryUrl();

    String getFallbackUrl();

    String getLabel();
}
