/*
 * Declares the single accessor that returns the StreamsApi component.
 */
package app.component;

public interface ComponentProvider {
    public StreamsApi component();
}
