/*
 * Shared base for sport poster presenters whose items are SportContent. Its view holder routes the
 * untyped bindItem call into a typed bind that subclasses extend. The holder takes the poster from
 * the horizontal poster URL and shows the play icon only while the snippet has focus.
 */
package sport.snippet;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.syreno.data.model.sport.SportItem;
import ru.syreno.tv.hd.presentation.base.presenter.BaseHdPosterSnippetPresenter;
import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdSnippetDecorator;
import ru.syreno.tv.utils.UiUtilsKt;
import ru.syreno.zeasn.tv.R;

public abstract class BaseSportPosterPresenter<T extends SportItem.SportContent, D extends BaseHdSnippetDecorator> extends BaseHdPosterSnippetPresenter<T, D> {
    public BaseSportPosterPresenter(
        @NotNull Function1<? super Context, ? extends D> decorate,
        @Nullable Function3<? super T, ? super View, ? super Boolean, Unit> onFocus,
        @Nullable Function1<? super T, Unit> onClick
    ) {
        super(decorate, onFocus, onClick);
    }

    public static abstract class SportPosterViewHolder<T extends SportItem.SportContent, D extends BaseHdSnippetDecorator> extends ViewHolder {
        /**
         * Any of these three views may be missing from a subclass layout; findViewById then leaves
         * it null and the holder skips it.
         */
        public final View playIcon;
        public final TextView nameText;
        public final TextView commentText;

        public SportPosterViewHolder(@NotNull BaseHdSnippetDecorator view) {
            super(view);
            this.playIcon = view.findViewById(R.id.playIcon);
            this.nameText = view.findViewById(R.id.nameText);
            this.commentText = view.findViewById(R.id.commentText);
        }

        @Override
        public void bindItem(@NotNull Object item) {
            // The cast to T is unchecked and only the SportContent cast is really tested, so a
            // non-sport item fails here with ClassCastException.
            bind((T) (SportItem.SportContent) item);
        }

        @Override
        public String getPosterUrl(@NotNull Object item) {
            return ((SportItem.SportContent) item).getHorizontalPosterUrl();
        }

        @Override
        public void onFocusChanged(boolean hasFocus) {
            if (playIcon != null) {
                UiUtilsKt.setVisible(playIcon, hasFocus);
            }
        }

        public void bind(@NotNull T item) {
            // This calls the parent class's bindItem, not this class's override; the override
            // would route back into bind and recurse.
            super.bindItem(item);
            if (nameText != null) {
                nameText.setText(item.getName());
            }
            if (commentText != null) {
                commentText.setText(item.getComment());
            }
        }

        @Override
        public String getLargePosterSize() {
            // The size string handed over for large posters; competitions use 502x502 instead.
            return "502x282";
        }
    }
}
