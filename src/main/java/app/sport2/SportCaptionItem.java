/*
 * Immutable caption model whose text, which may be null, CaptionPresenter binds into its header.
 */
package app.sport2;

public final class SportCaptionItem {
    public final String text;

    public SportCaptionItem(String text) {
        this.text = text;
    }
}
