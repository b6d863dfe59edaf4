package app.payments.config;

/**
 * Source of the three base URLs: API, trust and widget, and of the user's auth token.
 */
public interface ServiceUrls {
    String getApiUrl();
    String getTrustUrl();
    String getWidgetUrl();
    String getAuthToken();
}
