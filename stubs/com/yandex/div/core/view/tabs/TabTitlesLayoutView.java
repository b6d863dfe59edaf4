package com.yandex.div.core.view.tabs;

/** Stand-in for the div SDK's tab titles layout (the SDK is not in the tree): its listener type. */
public final class TabTitlesLayoutView {

    private TabTitlesLayoutView() {
    }

    public interface b_2 {
    }
}
