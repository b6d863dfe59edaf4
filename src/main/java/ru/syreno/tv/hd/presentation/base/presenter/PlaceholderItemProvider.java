/*
 * Fallback provider whose default item is the dummy snippet presenter's INSTANCE.
 */
package ru.syreno.tv.hd.presentation.base.presenter;

public abstract class PlaceholderItemProvider extends FallbackItemProvider {
    @Override
    public Object getDefaultItem() {
        return DummySnippetPresenter.INSTANCE;
    }
}
