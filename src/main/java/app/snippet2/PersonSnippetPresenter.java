/*
 * Snippet presenter for SuggestedPerson items, built on the content snippet base. matches accepts
 * only SuggestedPerson, and createViewHolder wraps the decorator in a PersonViewHolder. That
 * holder reads the image URL and name from the item and finds the avatar and name views inside the
 * decorator's content, which uses the fixed person layout.
 */
package app.snippet2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;

import ru.syreno.tv.hd.presentation.base.presenter.ContentSnippetPresenter;
import ru.syreno.tv.hd.presentation.base.presenter.HdSnippetPresenter;
import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdSnippetDecorator;
import ru.syreno.zeasn.tv.R;
import suggest.SuggestedPerson;

public final class PersonSnippetPresenter<D extends BaseHdSnippetDecorator> extends ContentSnippetPresenter<SuggestedPerson, D> {
    @LayoutRes
    public final int layoutId = R.layout.hd_snippet_suggested_person_content;

    public static final class PersonViewHolder<D extends BaseHdSnippetDecorator> extends ContentSnippetPresenter.ContentSnippetViewHolder {
        public PersonViewHolder(BaseHdSnippetDecorator baseHdSnippetDecorator) {
            super(baseHdSnippetDecorator);
        }

        @Override
        public String getPosterPath(Object obj) {
            // Items of any other type throw ClassCastException here.
            SuggestedPerson suggestedPerson2 = (SuggestedPerson) obj;
            // The poster path is the person's image URL.
            return suggestedPerson2.getImageUrl();
        }

        @Override
        public String getTitle(Object obj) {
            SuggestedPerson suggestedPerson2 = (SuggestedPerson) obj;
            // The title is the person's name.
            return suggestedPerson2.getName();
        }

        @Override // ru.syreno.tv.hd.presentation.base.presenter.ContentSnippetPresenter.ContentSnippetViewHolder
        public ImageView getImageView() {
            // Each call searches the decorator's content again; nothing is cached between calls.
            View content = this.decorator.getContent();
            // findViewById returns null if the content has no view with this id.
            return (ImageView) content.findViewById(R.id.avatarImg);
        }

        @Override // ru.syreno.tv.hd.presentation.base.presenter.ContentSnippetPresenter.ContentSnippetViewHolder
        public TextView getTextView() {
            View content = this.decorator.getContent();
            // Same lookup for the name text, which is also null if the id is missing.
            return (TextView) content.findViewById(R.id.personName);
        }
    }

    public PersonSnippetPresenter(Function1<? super Context, ? extends D> function1, Function3<? super SuggestedPerson, ? super View, ? super Boolean, Unit> function3, Function1<? super SuggestedPerson, Unit> function12) {
        // Java requires the super call first, so the base constructor receives the arguments
        // before they are checked. Only decorate is checked; both callbacks may be null.
        super(function1, function3, function12);
        Intrinsics.checkNotNullParameter(function1, "decorate");
    }

    @Override
    public boolean matches(Object obj) {
        // A null item throws instead of returning false.
        Intrinsics.checkNotNullParameter(obj, "item");
        return obj instanceof SuggestedPerson;
    }

    @Override
    public HdSnippetPresenter.HdSnippetViewHolder createViewHolder(BaseHdSnippetDecorator baseHdSnippetDecorator) {
        Intrinsics.checkNotNullParameter(baseHdSnippetDecorator, "decoratorView");
        // Each call creates a new holder around the given decorator.
        return new PersonViewHolder<>(baseHdSnippetDecorator);
    }

    @Override
    public int getLayoutId() {
        // Returns the fixed person layout for every instance.
        return this.layoutId;
    }
}
