package com.yandex.passport.ui.webam;

import androidx.annotation.StringRes;

/**
 * Provide UI methods meaning handling error state of embedded web view based card control.
 */
public interface ErrorView2 {
    /**
     * Show error message.
     * @param errorMessageRes String resource with human readable and localized message about what was happened.
     */
    void show(@StringRes int errorMessageRes);
    /**
     * Disable error state.
     */
    void hideError();
}
