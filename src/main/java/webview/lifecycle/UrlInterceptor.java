/*
 * Declares a single check deciding whether a given URL is accepted.
 */
package webview.lifecycle;

public interface UrlInterceptor {
    boolean accepts(String url);
}
