/*
 * Presents Participant items as snippets: matches accepts only Participant instances,
 * createViewHolder builds a ParticipantHolder over the decorator, and getLayoutId supplies the
 * person layout. The holder takes the poster path and title from the participant's person, and
 * sets the role details after the base binding has run.
 */
package app.hd.contentcard;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.appcompat.widget.AppCompatTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import ru.syreno.data.model.content.Participant;
import ru.syreno.tv.hd.presentation.base.presenter.ContentSnippetPresenter;
import ru.syreno.tv.hd.presentation.base.presenter.HdSnippetPresenter;
import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdSnippetDecorator;
import ru.syreno.zeasn.tv.R;

public final class ParticipantPresenter<D extends BaseHdSnippetDecorator> extends ContentSnippetPresenter<Participant, D> {
    @LayoutRes
    public final int layoutRes;

    public ParticipantPresenter(final Function1<? super Context, ? extends D> decorate, final Function3<? super Participant, ? super View, ? super Boolean, Unit> onItemFocus, final Function1<? super Participant, Unit> onItemClick) {
        super(decorate, onItemFocus, onItemClick);
        Intrinsics.checkNotNullParameter((Object) decorate, "decorate");
        // The layout is fixed per presenter, so every participant snippet uses the same content
        // layout.
        this.layoutRes = R.layout.hd_snippet_content_card_person_content;
    }

    @Override
    public boolean matches(final Object o) {
        Intrinsics.checkNotNullParameter(o, "item");
        // A null item fails the Intrinsics check; an item of any other type returns false.
        return o instanceof Participant;
    }

    @Override
    public HdSnippetPresenter.HdSnippetViewHolder createViewHolder(final BaseHdSnippetDecorator decoratorView) {
        Intrinsics.checkNotNullParameter(decoratorView, "decoratorView");
        return new ParticipantHolder<BaseHdSnippetDecorator>(decoratorView);
    }

    @Override
    public int getLayoutId() {
        return this.layoutRes;
    }

    public static final class ParticipantHolder<D extends BaseHdSnippetDecorator> extends ContentSnippetPresenter.ContentSnippetViewHolder {
        public final AppCompatTextView roleNameView;

        public ParticipantHolder(final BaseHdSnippetDecorator decorator) {
            super(decorator);
            // The lookup happens once per holder; if the layout has no personRoleName view, the
            // field stays null.
            final AppCompatTextView personRoleName = (AppCompatTextView) decorator.getContent().findViewById(R.id.personRoleName);
            this.roleNameView = personRoleName;
        }

        @Override
        public void bindItem(final Object o) {
            final Participant item = (Participant) o;
            Intrinsics.checkNotNullParameter(item, "item");
            // The base binding runs before the role text is set.
            super.bindItem(item);
            final TextView roleNameView = this.roleNameView;
            // A holder without a role view still binds everything else; only the role line is
            // skipped.
            if (roleNameView != null) {
                roleNameView.setText(item.getRoleDetails());
            }
        }

        @Override
        public String getPosterPath(final Object o) {
            // Both getters cast without checking, so they expect the same Participant that matches
            // accepted.
            return ((Participant) o).getPerson().getImageUrl();
        }

        @Override
        public String getTitle(final Object o) {
            return ((Participant) o).getPerson().getName();
        }

        @Override
        public ImageView getImageView() {
            // Unlike the role view, the image and name views are searched again on each call
            // rather than cached.
            return (ImageView) this.decorator.getContent().findViewById(R.id.avatarImg);
        }

        @Override
        public TextView getTextView() {
            return (TextView) this.decorator.getContent().findViewById(R.id.personName);
        }
    }
}
