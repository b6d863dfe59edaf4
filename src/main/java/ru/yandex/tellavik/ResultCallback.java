package ru.yandex.tellavik;

/**
 * Callback responsible for result consumption.
 */
public interface ResultCallback {

    /**
     * Partial and final text arrive through separate methods; neither parameter is annotated as
     * non-null.
     */
    void onPartialResult(String text);

    void onFinalResult(String text);

}
