package app.text;

/** Image addresses as the image loader takes them: a scheme-relative one gets https. */
public final class UrlMapper {

    private UrlMapper() {
    }

    public static String normalizeUrl(String url) {
        return url.startsWith("//") ? "https:" + url : url;
    }
}
