/*
 * Poster presenter for TopItem rows that overlays a rank number on each poster. The number comes
 * from the holder's adapter position, mapped through a fixed table of plain and focused drawables.
 * bind picks the pair, or clears both images when the position has no entry, and resets their
 * alpha. onFocusChanged then animates between the plain and focused images, and unbind clears
 * both.
 */
package ru.syreno.tv.hd.presentation.base.presenter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.original.selection.TopItem;
import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdSnippetDecorator;
import ru.syreno.tv.utils.UiUtilsKt;
import ru.syreno.zeasn.tv.R;

public final class NumberPosterSnippetPresenter<D extends BaseHdSnippetDecorator> extends BaseHdPosterSnippetPresenter<TopItem, D> {

    @LayoutRes
    public final int layoutId = R.layout.hd_snippet_top_content;

    public NumberPosterSnippetPresenter(@NotNull Function1<? super Context, ? extends D> decorate,
                                        @Nullable Function3<? super TopItem, ? super View, ? super Boolean, Unit> onItemFocus,
                                        @Nullable Function1<? super TopItem, Unit> onItemClick) {
        super(decorate, onItemFocus, onItemClick);
    }

    @Override
    public boolean matches(@NotNull Object item) {
        // Only TopItem instances are handled; any other row item does not match.
        return item instanceof TopItem;
    }

    @NotNull
    @Override
    public ViewHolder<TopItem, D> createViewHolder(@NotNull D decoratorView) {
        return new NumberPosterViewHolder<>(decoratorView);
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }


    public static final class NumberPosterViewHolder<D extends BaseHdSnippetDecorator> extends BaseHdPosterSnippetPresenter.ViewHolder<TopItem, D> {

        public final ImageView numberImage;

        public final ImageView numberImageFocused;

        public NumberPosterViewHolder(@NotNull D decoratorView) {
            super(decoratorView);
            // Both images are looked up by id on the decorator view and are dereferenced in bind
            // without null checks, so the layout must contain both ids.
            numberImage = decoratorView.findViewById(R.id.numberImage);
            numberImageFocused = decoratorView.findViewById(R.id.numberImageFocused);
        }

        /**
         * There are twenty pairs, and index i holds the plain and focused drawables for rank i +
         * 1. Position 0 therefore shows ic_1 and position 19 shows ic_20.
         */
        public static final Pair<Integer, Integer>[] iconPairs = new Pair[] {
                new Pair<>(R.drawable.ic_1, R.drawable.ic_1_focused),
                new Pair<>(R.drawable.ic_2, R.drawable.ic_2_focused),
                new Pair<>(R.drawable.ic_3, R.drawable.ic_3_focused),
                new Pair<>(R.drawable.ic_4, R.drawable.ic_4_focused),
                new Pair<>(R.drawable.ic_5, R.drawable.ic_5_focused),
                new Pair<>(R.drawable.ic_6, R.drawable.ic_6_focused),
                new Pair<>(R.drawable.ic_7, R.drawable.ic_7_focused),
                new Pair<>(R.drawable.ic_8, R.drawable.ic_8_focused),
                new Pair<>(R.drawable.ic_9, R.drawable.ic_9_focused),
                new Pair<>(R.drawable.ic_10, R.drawable.ic_10_focused),
                new Pair<>(R.drawable.ic_11, R.drawable.ic_11_focused),
                new Pair<>(R.drawable.ic_12, R.drawable.ic_12_focused),
                new Pair<>(R.drawable.ic_13, R.drawable.ic_13_focused),
                new Pair<>(R.drawable.ic_14, R.drawable.ic_14_focused),
                new Pair<>(R.drawable.ic_15, R.drawable.ic_15_focused),
                new Pair<>(R.drawable.ic_16, R.drawable.ic_16_focused),
                new Pair<>(R.drawable.ic_17, R.drawable.ic_17_focused),
                new Pair<>(R.drawable.ic_18, R.drawable.ic_18_focused),
                new Pair<>(R.drawable.ic_19, R.drawable.ic_19_focused),
                new Pair<>(R.drawable.ic_20, R.drawable.ic_20_focused)
        };

        @Override
        public void bind(@NotNull TopItem item) {
            super.bind(item);

            // Only the first positions have a number icon; others stay empty
            int position = getAdapterPosition();
            // getAdapterPosition returns -1 (NO_POSITION) when the holder has no current adapter
            // position. That case, like any position of 20 or more, takes the else branch and
            // clears both images. For example, position 3 maps to ic_4.
            Pair<Integer, Integer> iconIds = position >= 0 && position <= ArraysKt.getLastIndex(iconPairs)
                    ? iconPairs[position]
                    : null;
            if (iconIds != null) {
                int iconId = iconIds.getFirst();
                int focusedIconId = iconIds.getSecond();

                numberImage.setImageResource(iconId);
                numberImageFocused.setImageResource(focusedIconId);

            } else {
                UiUtilsKt.resetImage(numberImage);
                UiUtilsKt.resetImage(numberImageFocused);
            }
            // Alpha is reset on every bind, whatever state a focus animation left behind, so a
            // freshly bound holder shows the plain image and hides the focused one.
            numberImage.setAlpha(1.0f);
            numberImageFocused.setAlpha(0.0f);
        }

        @Override
        public void unbind() {
            super.unbind();
            // Both images are cleared so that a recycled holder does not show a stale rank.
            UiUtilsKt.resetImage(numberImage);
            UiUtilsKt.resetImage(numberImageFocused);
        }

        @Override
        public void onFocusChanged(boolean focused) {
            // Focus swaps which image receives true. Focused passes true for the focused image and
            // false for the plain one, and unfocused does the reverse, matching the 1 and 0 alpha
            // start set in bind.
            if (focused) {
                animateFocus(numberImage, false);
                animateFocus(numberImageFocused, true);

            } else {
                animateFocus(numberImage, true);
                animateFocus(numberImageFocused, false);
            }
        }

        @Nullable
        @Override
        public String getPosterUrl(@NotNull TopItem item) {
            // The poster URL comes straight from the item and may be null.
            return item.getPosterUrl();
        }

        @NotNull
        @Override
        public String getLargePosterSize() {
            // Size spec string returned for the large poster.
            return "222x333";
        }
    }
}
