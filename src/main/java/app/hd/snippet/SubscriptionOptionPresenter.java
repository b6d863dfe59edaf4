/*
 * Presents subscription options as HD snippets. matches admits only SubscriptionOption items,
 * createViewHolder builds a holder around the supplied decorator, and getLayoutRes gives the base
 * presenter a fixed offer layout. Decoration, focus and click handling pass straight to the base
 * presenter, and the holder adds a purchase label on top of the base binding.
 */
package app.hd.snippet;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import ru.syreno.data.model.subscription.SubscriptionOption;
import ru.syreno.tv.hd.presentation.base.presenter.BaseHdContentSnippetPresenter;
import ru.syreno.tv.hd.presentation.base.presenter.HdSnippetPresenter;
import ru.syreno.tv.hd.presentation.base.view.snippet.BaseHdSnippetDecorator;

public final class SubscriptionOptionPresenter<D extends BaseHdSnippetDecorator> extends BaseHdContentSnippetPresenter<SubscriptionOption, D> {

    @LayoutRes
    public final int layoutRes;

    public static final class SubscriptionOptionViewHolder<D extends BaseHdSnippetDecorator> extends BaseHdContentSnippetPresenter.ViewHolder {
        public final TextView purchaseText;

        public SubscriptionOptionViewHolder(@NotNull BaseHdSnippetDecorator decorator) {
            super(decorator);
            // The label view is looked up once per holder and reused on every bind.
            purchaseText = (TextView) decorator.findViewById(ru.syreno.zeasn.tv.R.id.subscriptionPurchaseText);
        }

        @Override
        public void bindItem(@NotNull Object item) {
            SubscriptionOption option = (SubscriptionOption) item;
            super.bindItem(option);
            // An option with a trial available shows the trial string and any other shows the
            // purchase string, so a rebound holder always replaces the previous label.
            purchaseText.setText(option.isTrialAvailable() ? ru.syreno.zeasn.tv.R.string.hd_subscription_trial : ru.syreno.zeasn.tv.R.string.hd_subscription_purchase);
        }
    }

    public SubscriptionOptionPresenter(
            @NotNull Function1<? super Context, ? extends D> decorate,
            @Nullable Function3<? super SubscriptionOption, ? super View, ? super Boolean, Unit> focusAction,
            @Nullable Function1<? super SubscriptionOption, Unit> clickAction
    ) {
        super(decorate, focusAction, clickAction);
        // The layout is the same for every instance and does not depend on the constructor
        // arguments.
        layoutRes = ru.syreno.zeasn.tv.R.layout.hd_snippet_selection_offer_content;
    }

    @Override
    public boolean matches(@NotNull Object obj) {
        return obj instanceof SubscriptionOption;
    }

    @NotNull
    @Override
    public HdSnippetPresenter.ViewHolder createViewHolder(@NotNull BaseHdSnippetDecorator decoratorView) {
        return new SubscriptionOptionViewHolder<>(decoratorView);
    }

    @Override
    public int getLayoutRes() {
        return layoutRes;
    }
}
