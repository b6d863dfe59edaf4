package app.payments.config;

/**
 * Source of the three base URLs: API, trust and widget.
 */
public interface ServiceUrls {
    String getApiUrl();
    String getTrustUrl();
    String getWidgetUrl();
}
