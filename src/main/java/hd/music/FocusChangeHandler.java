/*
 * One focus listener class serves three kinds of view, chosen by which constructor is used: it
 * scales a view and its seek bar, fills in a minimum rating, or attaches a text-entry key
 * listener. The two untyped fields hold that constructor's arguments and are cast back in
 * onFocusChange according to kind, so their contents must match the kind the constructor set.
 */
package hd.music;

import android.view.View;
import android.widget.RatingBar;
import android.widget.SeekBar;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.syreno.tv.hd.presentation.music.HdMusicNewPlayerFragment;
import ru.syreno.tv.presentation.base.view.ButtonBoardViewGroup;
import ru.syreno.tv.presentation.vote.BaseVoteFragment;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
    /**
     * Holds the view, the rating bar, or the add-text callback, depending on the constructor used.
     */
    public final Object first;
    /**
     * Holds the seek bar, the vote fragment, or the delete-text callback, matching first.
     */
    public final Object second;
    // Selects the handled focus case: 0 seek bar, 1 button board, 2 rating bar.
    public final int kind;

    public FocusChangeHandler(final View view, final SeekBar seekBar) {
        this.kind = 0;
        this.first = view;
        this.second = seekBar;
    }

    public FocusChangeHandler(final RatingBar ratingBar, final BaseVoteFragment fragment) {
        this.kind = 2;
        this.first = ratingBar;
        this.second = fragment;
    }

    /**
     * Either callback may be null; the key listener then skips that action and lets the key pass.
     */
    public FocusChangeHandler(final Function1<? super String, Unit> first, final Function0<Unit> second) {
        this.kind = 1;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onFocusChange(final View view, final boolean hasFocus) {
        switch (kind) {
            case 2: {
                final RatingBar ratingBar = (RatingBar)this.first;
                final BaseVoteFragment baseVoteFragment = (BaseVoteFragment)this.second;
                final int defaultRating = BaseVoteFragment.DEFAULT_RATING;
                // Only a rating of exactly zero is raised, and only on gaining focus; the value is
                // written to the fragment's rating bar, so a focused empty bar shows 1 while a bar
                // already at 3 keeps 3.
                if (hasFocus && ratingBar.getRating() == 0.0f) {
                    baseVoteFragment.getRatingBar().setRating(1.0f);
                }
                return;
            }
            case 0: {
                final View view2 = (View)this.first;
                final SeekBar seekBar = (SeekBar)this.second;
                final int initialIndex = HdMusicNewPlayerFragment.INITIAL_INDEX;
                float scale;
                // Focused, the view grows to twice its size and the seek bar to 1.5 times its
                // height at full opacity; unfocused, both return to scale 1 and the seek bar fades
                // to 0.6 alpha, each over 100 ms.
                if (hasFocus) {
                    scale = 2.0f;
                }
                else {
                    scale = 1.0f;
                }
                float seekScale;
                if (hasFocus) {
                    seekScale = 1.5f;
                }
                else {
                    seekScale = 1.0f;
                }
                float alpha;
                if (!hasFocus) {
                    alpha = 0.6f;
                }
                else {
                    alpha = 1.0f;
                }
                view2.animate().scaleX(scale).scaleY(scale).setDuration(100L).start();
                seekBar.animate().scaleY(seekScale).alpha(alpha).setDuration(100L).start();
                return;
            }
            default: {
                final Function1 onAddText = (Function1)this.first;
                final Function0 onDelText = (Function0)this.second;
                final Set<Integer> horizontalFocusDirections = ButtonBoardViewGroup.horizontalFocusDirections;
                if (hasFocus) {
                    // The key listener is attached only while the view has focus and cleared when
                    // focus leaves, so unfocused views ignore keys here.
                    // A typed character is added and the delete key removes one; other keys pass.
                    view.setOnKeyListener((v, keyCode, event) -> {
                        // Only key-down events act, so each press counts once rather than again on
                        // release.
                        if (event.getAction() != android.view.KeyEvent.ACTION_DOWN) {
                            return false;
                        }
                        if (keyCode == android.view.KeyEvent.KEYCODE_DEL && onDelText != null) {
                            onDelText.invoke();
                            return true;
                        }
                        // getUnicodeChar gives 0 for keys with no character, and control
                        // characters are skipped too, so the A key adds "a" while arrow keys fall
                        // through to normal focus moves.
                        int ch = event.getUnicodeChar();
                        if (ch != 0 && !Character.isISOControl(ch) && onAddText != null) {
                            onAddText.invoke(String.valueOf((char) ch));
                            return true;
                        }
                        return false;
                    });
                }
                else {
                    // Setting null removes whatever key listener the view holds, including one set
                    // elsewhere.
                    view.setOnKeyListener((View.OnKeyListener)null);
                }
                return;
            }
        }
    }
}
