/*
 * Base presenter for content snippets whose view holders fill an optional poster image and an
 * optional title text from an item. The presenter only passes its decorator factory and its focus
 * and click callbacks to the parent. Subclasses of the nested holder supply the two views and say
 * how to read a poster path and a title from an item. bind lets the parent store the item first,
 * then loads the poster and sets the title, and unbind clears the image after the parent's unbind.
 */
package ru.syreno.tv.hd.presentation.base.presenter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.content2.ContentUtils;
import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdSnippetDecorator;
import ru.syreno.tv.utils.UiUtilsKt;

public abstract class ContentSnippetPresenter<T, D extends BaseHdSnippetDecorator> extends BaseHdContentSnippetPresenter<T, D> {

    public ContentSnippetPresenter(@NotNull Function1<? super Context, ? extends D> decorate,
                                   @Nullable final Function3<? super T, ? super View, ? super Boolean, Unit> onItemFocus,
                                   @NotNull final Function1<? super T, Unit> onItemClick) {
        super(decorate, onItemFocus, onItemClick);
    }

    public static abstract class ContentSnippetViewHolder<T, D extends BaseHdSnippetDecorator> extends BaseHdContentSnippetPresenter.ViewHolder<T, D> {

        public ContentSnippetViewHolder(@NotNull D decoratorView) {
            super(decoratorView);
        }

        @Nullable
        public abstract ImageView getImageView();

        @Nullable
        public abstract TextView getTextView();

        @Nullable
        public abstract String getPosterPath(@NotNull T item);

        @NotNull
        public abstract String getTitle(@NotNull T item);

        @Override
        @CallSuper
        public void bind(@NotNull final T item) {
            super.bind(item);

            // The poster loads only when both the path and the image view are non-null. A null
            // path leaves whatever the view already shows, which unbind has cleared for a recycled
            // holder.
            final String posterPath = getPosterPath(item);
            if (posterPath != null ) {
                final ImageView imageView = getImageView();
                if (imageView != null) {
                    // The path is rewritten with the fixed size spec "80x120" before loading. The
                    // 0 argument is passed through to loadImage unchanged.
                    UiUtilsKt.loadImage(imageView, ContentUtils.withImageSizeSpec(posterPath, "80x120"), 0);
                }
            }

            // The title is set whenever a text view exists, independent of whether a poster was
            // found.
            final TextView textView = getTextView();
            if (textView != null) {
                textView.setText(getTitle(item));
            }
        }

        @Override
        @CallSuper
        public void unbind() {
            super.unbind();

            // The image is cleared so that a recycled holder does not keep the previous item's
            // poster.
            final ImageView imageView = getImageView();
            if (imageView != null) {
                UiUtilsKt.clearImage(imageView);
            }
        }
    }
}
