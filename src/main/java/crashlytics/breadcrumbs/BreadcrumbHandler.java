package crashlytics.breadcrumbs;

import androidx.annotation.Nullable;

/**
 * Takes the receiver of breadcrumb events.
 */
public interface BreadcrumbHandler {
    void register(@Nullable BreadcrumbEvent breadcrumbEvent);
}
