// Stand-in for Crashlytics' internal breadcrumb source interface implemented by
// app.webkit.support.MultiDelegate.
package app.breadcrumbs;

import app.crashlytics.BreadcrumbHandler;

public interface BreadcrumbSource {
    void registerBreadcrumbHandler(BreadcrumbHandler handler);
}
