/*
 * Decorates a sport row header with a competition caption: a background image, a fitted logo and a
 * name, drawn in a layout that also hosts the wrapped header's view. The presenter is given one
 * data provider and passes it unchanged to every view holder it creates. Each holder calls the
 * provider on every bind, so each caption shows whatever the provider returns at bind time. The
 * triple carries the competition selection, the background drawable and the logo drawable. Caption
 * views are looked up in onViewCreated, and reaching them earlier throws an uninitialized-property
 * error.
 */
package rx;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.leanback.R;

import app.sport.SportSelection;

import app.android.res.ResourceUtilsKt;

import kotlin.Triple;

import kotlin.jvm.internal.Intrinsics;

import app.sport3.AdapterHolder;

import ru.syreno.tv.hd.presentation.base.presenter.BaseHdGridRowHeaderPresenter;
import ru.syreno.tv.hd.presentation.base.presenter.SnippetItem;
import ru.syreno.tv.presentation.sport.presenter.SportCompetitionCaptionPresenterKt;
import ru.syreno.tv.utils.UiUtilsKt;

import app.util2.ApiUtilsKt;

public final class CompetitionCaptionPresenter extends DecoratingRowHeaderPresenter<AdapterHolder> {
    public final kotlin.jvm.functions.Function0<Triple<SportSelection.CompetitionSelection, Drawable, Drawable>> competitionDataProvider;

    public CompetitionCaptionPresenter(BaseHdGridRowHeaderPresenter<? extends AdapterHolder> headerPresenter, kotlin.jvm.functions.Function0<? extends Triple<SportSelection.CompetitionSelection, ? extends Drawable, ? extends Drawable>> competitionDataProvider) {
        super((BaseHdGridRowHeaderPresenter<AdapterHolder>) headerPresenter);
        // The casts only drop the wildcards; the provider's values are only read.
        this.competitionDataProvider = (kotlin.jvm.functions.Function0<Triple<SportSelection.CompetitionSelection, Drawable, Drawable>>) (kotlin.jvm.functions.Function0) competitionDataProvider;
    }

    public static final class CompetitionCaptionViewHolder extends DecoratingRowHeaderPresenter.DecoratingViewHolder {
        public ImageView backgroundView;
        public final kotlin.jvm.functions.Function0<Triple<SportSelection.CompetitionSelection, Drawable, Drawable>> competitionData;
        public ImageView logoView;
        /**
         * Logo bounds in pixels. They are read from dimension resources in onViewCreated and used
         * on each bind.
         */
        public int logoMaxHeight;
        public int logoMaxWidth;
        public TextView nameView;

        @Override // ru.syreno.tv.hd.presentation.base.presenter.BaseHdGridRowHeaderPresenter.ViewHolder
        @LayoutRes
        public int getLayoutId() {
            return ru.syreno.zeasn.tv.R.layout.layout_sport_competition_caption;
        }

        /**
         * The parent and the wrapped header holder go to the decorating base, which keeps the
         * header holder for docking and forwarding.
         */
        public CompetitionCaptionViewHolder(ViewGroup parent, BaseHdGridRowHeaderPresenter.ViewHolder<AdapterHolder> rowHeaderViewHolder, kotlin.jvm.functions.Function0<? extends Triple<SportSelection.CompetitionSelection, ? extends Drawable, ? extends Drawable>> getCompetitionData) {
            super(parent, rowHeaderViewHolder);
            Intrinsics.checkNotNullParameter(getCompetitionData, "getCompetitionData");
            this.competitionData = (kotlin.jvm.functions.Function0<Triple<SportSelection.CompetitionSelection, Drawable, Drawable>>) (kotlin.jvm.functions.Function0) getCompetitionData;
        }

        @Override // rx.DecoratingRowHeaderPresenter.DecoratingViewHolder
        @IdRes
        public int getDockId() {
            return ru.syreno.zeasn.tv.R.id.rowHeaderDock;
        }

        @Override // ru.syreno.tv.hd.presentation.base.presenter.BaseHdGridRowHeaderPresenter.ViewHolder
        public void bindItem(SnippetItem item) {
            // The wrapped header is bound first. An item that is not an AdapterHolder fails the
            // cast here.
            super.bindItem((AdapterHolder) item);
            Triple<SportSelection.CompetitionSelection, Drawable, Drawable> invoke = this.competitionData.invoke();
            // A null triple leaves the caption views as they were, and only the wrapped header is
            // bound.
            if (invoke != null) {
                ImageView imageView = this.backgroundView;
                if (imageView == null) {
                    // The call throws, so the throw null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("background");
                    throw null;
                }
                imageView.setImageDrawable(invoke.getSecond());
                Drawable drawable = invoke.getThird();
                // Without a logo drawable the logo view keeps its current image, which after
                // unbindItem is the reset one.
                if (drawable != null) {
                    ImageView imageView2 = this.logoView;
                    if (imageView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("logo");
                        throw null;
                    }
                    // The drawable's intrinsic size and the stored maximum bounds are passed to
                    // setImageFitted.
                    UiUtilsKt.setImageFitted(imageView2, drawable, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), this.logoMaxWidth, this.logoMaxHeight);
                }
                TextView textView = this.nameView;
                if (textView != null) {
                    // The name comes from ApiUtilsKt.getSelectionOption applied to the whole
                    // triple.
                    textView.setText(ApiUtilsKt.getSelectionOption(invoke).getName());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("name");
                    throw null;
                }
            }
        }

        @Override // ru.syreno.tv.hd.presentation.base.presenter.BaseHdGridRowHeaderPresenter.ViewHolder
        public void unbindItem() {
            // The wrapped header is unbound before both images are reset; the name text is left in
            // place.
            super.unbindItem();
            ImageView imageView = this.backgroundView;
            if (imageView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("background");
                throw null;
            }
            // Resetting needs onViewCreated to have run. An unbind before that throws for the
            // background view.
            UiUtilsKt.resetImage(imageView);
            ImageView imageView2 = this.logoView;
            if (imageView2 != null) {
                UiUtilsKt.resetImage(imageView2);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("logo");
                throw null;
            }
        }

        @Override // rx.DecoratingRowHeaderPresenter.DecoratingViewHolder
        public void onViewCreated(View view) {
            // The base call docks the wrapped header's view into rowHeaderDock before the caption
            // views are looked up.
            super.onViewCreated(view);
            // The background id comes from the leanback R, and the other ids come from the app's
            // own R.
            View findViewById = view.findViewById(R.id.background);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.background)");
            this.backgroundView = (ImageView) findViewById;
            View findViewById2 = view.findViewById(ru.syreno.zeasn.tv.R.id.logo);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.logo)");
            this.logoView = (ImageView) findViewById2;
            View findViewById3 = view.findViewById(ru.syreno.zeasn.tv.R.id.name);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.name)");
            this.nameView = (TextView) findViewById3;
            ImageView imageView = this.logoView;
            if (imageView != null) {
                Context context = imageView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "logo.context");
                // Both bounds are read once per view as pixel sizes from the logo view's context,
                // and every later bind reuses them.
                this.logoMaxWidth = ResourceUtilsKt.getDimensionPixelSize(context, ru.syreno.zeasn.tv.R.dimen.sport_competition_caption_logo_max_width);
                ImageView imageView2 = this.logoView;
                if (imageView2 != null) {
                    Context context2 = imageView2.getContext();
                    Intrinsics.checkNotNullExpressionValue(context2, "logo.context");
                    this.logoMaxHeight = ResourceUtilsKt.getDimensionPixelSize(context2, ru.syreno.zeasn.tv.R.dimen.sport_competition_caption_logo_max_height);
                    ((ImageView) view.findViewById(ru.syreno.zeasn.tv.R.id.fade)).setImageDrawable((LayerDrawable) SportCompetitionCaptionPresenterKt.getBACKGROUND_FADE_DRAWABLE());
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("logo");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("logo");
            throw null;
        }
    }

    @Override // rx.DecoratingRowHeaderPresenter
    public DecoratingRowHeaderPresenter.DecoratingViewHolder<AdapterHolder> createViewHolder(ViewGroup parent, BaseHdGridRowHeaderPresenter.ViewHolder<AdapterHolder> rowHeaderViewHolder) {
        // A null header holder throws before any decorator holder is built.
        Intrinsics.checkNotNullParameter(rowHeaderViewHolder, "rowHeaderViewHolder");
        // Every holder gets the same provider, so all captions reflect one source.
        return new CompetitionCaptionViewHolder(parent, rowHeaderViewHolder, this.competitionDataProvider);
    }
}
