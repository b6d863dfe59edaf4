package crashlytics.breadcrumbs;

/**
 * Receives breadcrumb events.
 */
public interface BreadcrumbEvent {
    void handleBreadcrumb(String breadcrumb);
}
