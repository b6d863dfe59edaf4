package ru.yandex.tellavik.gui;

/**
 * Переводит UI из состояния {@link BaseSpeakFragment.UiState#EMPTY_SCREEN}
 * в состояние {@link BaseSpeakFragment.UiState#WAIT_SECOND}, если состояние ещё не сменилось.
 */
public class EmptyScreenTimeout implements Runnable {

    public final BaseSpeakFragment fragment;

    /**
     * Конструктор, получающий на вход {@link BaseSpeakFragment},
     * для которого создаётся {@link EmptyScreenTimeout}.
     *
     * @param fragment Фрагмент с распознаванием, для которого создаётся {@link EmptyScreenTimeout}.
     */
    public EmptyScreenTimeout(BaseSpeakFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.uiState == BaseSpeakFragment.UiState.EMPTY_SCREEN) {
            fragment.setUiState(BaseSpeakFragment.UiState.WAIT_SECOND);
        }
    }
}
