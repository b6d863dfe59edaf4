/*
 * Turns the text present when the constructor runs into a looping wave. Each character except the
 * last gets its own span, and an ObjectAnimator moves that span's translationY between 0 and minus
 * waveHeight. Start delays are staggered by waveCycle / 9 per character, and all the animators sit
 * in animatorSet to play together. setVisibility starts the set when the view becomes visible and
 * cancels it when the view is invisible or gone.
 */
package ru.yandex.tellavik.gui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.BidiFormatter;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import ru.syreno.zeasn.tv.R;

/**
 * {@link WaveTextView} анимирует текст движением букв, напоминающим волну.
 * Анимация запускается, когда вью становится видимым, и отменяется, когда оно скрыто.
 */
public final class WaveTextView extends TextView {

    /**
     * Период волны, из которого вычисляется задержка между буквами.
     */
    public int waveCycle;

    /**
     * Время анимации одной буквы.
     */
    public int animationDuration;

    /**
     * Высота в пикселях, на которую уезжает буква в своей анимации.
     */
    public int waveHeight;

    /**
     * Набор анимаций, которыми передвигаются буквы.
     */
    @NonNull
    public AnimatorSet animatorSet;

    /**
     * Конструктор, который получает на вход {@link Context} и {@link AttributeSet}.
     * @param context {@link Context} приложения.
     * @param attrs Атрибуты, полученные из xml.
     */
    public WaveTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        animatorSet = new AnimatorSet();
        // The timing values are set only when attributes are given. Without them all three stay 0,
        // so every letter starts at once and moves by 0 pixels.
        if (attrs != null) {
            waveCycle = 487;
            animationDuration = 325;
            waveHeight = getResources().getDimensionPixelSize(R.dimen.ysk_text_wave_height);
        }
        final String text = getText().toString();
        // With no text no animators are added, so start and cancel in setVisibility act on an
        // empty set.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Concatenating with an empty string yields the same characters as a String.
        final String withoutEndingDigits = Intrinsics.stringPlus(text, "");

        final BidiFormatter bidiFormatter = BidiFormatter.getInstance();
        final int textDirection;
        // The direction is chosen by BidiFormatter's right-to-left check on the whole text.
        if (bidiFormatter.isRtl(withoutEndingDigits)) {
            textDirection = View.TEXT_DIRECTION_RTL;
        } else {
            textDirection = View.TEXT_DIRECTION_LTR;
        }
        setTextDirection(textDirection);

        // Integer division gives 487 / 9 = 54 ms between neighbouring letters.
        final long animationDelayStep = waveCycle / 9;

        final SpannableString spannableString = new SpannableString(withoutEndingDigits);
        final List<Animator> letterAnimators = new ArrayList<>();
        // The loop stops one short of the length, so the last character gets no span and no
        // animator.
        for (int indexOfCurrentChar = 0, textLengthWithoutLastChar = withoutEndingDigits.length() - 1;
             indexOfCurrentChar < textLengthWithoutLastChar;
             ++indexOfCurrentChar) {
            final PlainTextSpan plainTextSpan = new PlainTextSpan();
            spannableString.setSpan(plainTextSpan, indexOfCurrentChar, indexOfCurrentChar + 1,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // ObjectAnimator drives the span's translationY through its matching setter by
            // property name.
            final ObjectAnimator animator = ObjectAnimator.ofFloat(plainTextSpan,
                                                                   "translationY",
                                                                   0.0F, -waveHeight);
            animator.setDuration(animationDuration);
            // A letter's delay is 54 ms times its index; for example, the letter at index 3 starts
            // after 162 ms.
            animator.setStartDelay(animationDelayStep * indexOfCurrentChar);
            // Infinite repeats in REVERSE mode make each letter rise and fall again without end.
            animator.setRepeatCount(Animation.INFINITE);
            animator.setRepeatMode(ObjectAnimator.REVERSE);
            letterAnimators.add(animator);
        }
        animatorSet.playTogether(letterAnimators);

        // The SPANNABLE buffer type keeps the spans attached, so the animated offsets reach the
        // drawn text.
        setText(spannableString, BufferType.SPANNABLE);

        // One listener on the first animator, which has no delay, is enough. Each invalidate
        // redraws all the letters with their current offsets.
        if (!letterAnimators.isEmpty()) {
            ((ObjectAnimator) letterAnimators.get(0)).addUpdateListener(new WaveAnimatorListener(this));
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Visibility changes drive the wave: VISIBLE starts the set, and INVISIBLE or GONE cancels
        // it.
        switch (visibility) {
            case View.VISIBLE:
                animatorSet.start();
                break;
            case View.INVISIBLE:
            case View.GONE:
                animatorSet.cancel();
                break;
        }
    }
}
