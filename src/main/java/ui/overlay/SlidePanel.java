package ui.overlay;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * Регулирует показ всплывающей панели.
 */
public abstract class SlidePanel<T> {

    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Время показа панели после появления.
     */
    public long displayTime = 3000;

    /**
     * Продолжительность анимации появления и исчезновения панели.
     */
    public long animDuration = 300;

    public long getDisplayTime() {
        return displayTime;
    }

    /**
     * Способ анимации панели при появлении.
     */
    public AccelerateDecelerateInterpolator interpolator = new AccelerateDecelerateInterpolator();

    /**
     * Заполняет данными и отображает панель.
     *
     * @param data данные, отображаемые панелью
     */
    public void show(T data) {
        // Drops any pending auto-hide and snaps to the hidden offset, so a repeated show always
        // slides in from hidden and is not cut short by an earlier timer.
        resetPosition();
        bind(data);

        // The auto-hide timer is posted only after the slide-in ends, so the panel stays fully
        // shown for getDisplayTime() ms after the animDuration ms of sliding.
        getView().animate()
                .translationY(0)
                .setInterpolator(interpolator)
                .setDuration(animDuration)
                .withEndAction(() -> handler.postDelayed(this::hide, getDisplayTime()))
                .start();
    }

    /**
     * Скрывает панель.
     */
    public final void hide() {
        onHidden();
        // Clears every pending callback on this handler, so a manual hide is not repeated later by
        // the auto-hide timer.
        handler.removeCallbacksAndMessages(null);

        // A detached view is not animated; its translation is left as it is.
        if (getView().isAttachedToWindow()) {
            getView().animate()
                    .translationY(getHiddenOffset())
                    .setDuration(animDuration)
                    .start();
        }
    }

    public void resetPosition() {
        handler.removeCallbacksAndMessages(null);
        getView().setTranslationY(getHiddenOffset());
    }

    /**
     * Получает параметр translation Y, соответствующий положению в скрытом состоянии.
     */
    public abstract float getHiddenOffset();

    /**
     * Привязывает данные к View.
     *
     * @param data данные, отображаемые панелью
     */
    public abstract void bind(T data);

    /**
     * @return обёрнутый в ViewGroup корневой UI-элемент панели.
     */
    public abstract ViewGroup getView();

    /**
     * Hook run at the start of every hide, before pending callbacks are removed; does nothing by
     * default.
     */
    public void onHidden() {
        // pass
    }
}
