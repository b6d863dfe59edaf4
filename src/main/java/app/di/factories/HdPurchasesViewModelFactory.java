/*
 * Creates two kinds of view model for the HD purchases screen from values captured at
 * construction. HdPurchasesViewModel is built from the resource ids, the content id, the purchases
 * loader and the payment listener. HdContentHeaderViewModel is built from the header title id, the
 * two image loaders and the three formatters. create() picks the branch by exact class match and
 * builds a new instance each time; keeping and reusing instances is left to the ViewModelProvider
 * that calls it. Any other class falls back to the base factory.
 */
package app.di.factories;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.android.res.PriceFormatter;
import app.android.res.StringResolver;
import app.android.res.ScreenSizeUriTransform;
import app.loaders.DrawableLoader;
import app.loaders.ImagePairLoader;
import purchase.PurchasesLoader;
import purchase.callback.PaymentActionListener;
import ru.syreno.domain.viewmodel.HdContentHeaderViewModel;
import ru.syreno.domain.viewmodel.HdPurchasesViewModel;

/**
 * As a NewInstanceFactory, it inherits reflective no-argument construction, which create() uses
 * for any class it does not list.
 */
public final class HdPurchasesViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    /**
     * titleResId, subtitleResId, emptyTextResId, contentId, purchasesInteractor and purchaseRouter
     * feed only HdPurchasesViewModel.
     */
    public final int titleResId;
    public final int subtitleResId;
    public final int emptyTextResId;
    public final long contentId;
    public final PurchasesLoader purchasesInteractor;
    public final PaymentActionListener purchaseRouter;
    /**
     * headerTitleResId and the fields below it feed only HdContentHeaderViewModel.
     */
    public final int headerTitleResId;
    public final DrawableLoader loadImageInteractor;
    public final ImagePairLoader loadAndBlurImageInteractor;
    public final StringResolver durationFormatter;
    public final PriceFormatter priceFormatter;
    public final ScreenSizeUriTransform contentMetadataFormatter;

    /**
     * Several parameter names differ from the field names, such as textFormatter becoming
     * durationFormatter and screenSizeUriTransform becoming contentMetadataFormatter, so match
     * them by position when editing.
     */
    public HdPurchasesViewModelFactory(int titleResId, int subtitleResId, int emptyTextResId, long contentId, PurchasesLoader purchasesLoader, PaymentActionListener paymentActionListener, int headerTitleResId, DrawableLoader drawableLoader, ImagePairLoader imagePairLoader, StringResolver textFormatter, PriceFormatter priceFormatter, ScreenSizeUriTransform screenSizeUriTransform) {
        this.titleResId = titleResId;
        this.subtitleResId = subtitleResId;
        this.emptyTextResId = emptyTextResId;
        this.contentId = contentId;
        this.purchasesInteractor = purchasesLoader;
        this.purchaseRouter = paymentActionListener;
        this.headerTitleResId = headerTitleResId;
        this.loadImageInteractor = drawableLoader;
        this.loadAndBlurImageInteractor = imagePairLoader;
        this.durationFormatter = textFormatter;
        this.priceFormatter = priceFormatter;
        this.contentMetadataFormatter = screenSizeUriTransform;
    }

    // The schedulers are the defaults and the navigator is null.
    @Override // androidx.lifecycle.ViewModelProvider.NewInstanceFactory, androidx.lifecycle.ViewModelProvider.Factory
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Throws before any branch is chosen if modelClass is null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // areEqual on Class objects matches only the exact class, so a request for a subclass of
        // HdPurchasesViewModel goes to the fallback instead of this branch.
        if (kotlin.jvm.internal.Intrinsics.areEqual(modelClass, HdPurchasesViewModel.class)) {
            int titleResId = this.titleResId;
            int subtitleResId = this.subtitleResId;
            int emptyTextResId = this.emptyTextResId;
            long contentId = this.contentId;
            PurchasesLoader purchasesInteractor = this.purchasesInteractor;
            PaymentActionListener purchaseRouter = this.purchaseRouter;
            // The cast to T holds because this branch runs only when T is exactly
            // HdPurchasesViewModel.
            T viewModel = (T) new HdPurchasesViewModel(titleResId, subtitleResId, emptyTextResId, contentId, purchasesInteractor, purchaseRouter, hk.a_2.a(), xk.a_2.c, null);
            return viewModel;
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(modelClass, HdContentHeaderViewModel.class)) {
            int headerTitleResId = this.headerTitleResId;
            DrawableLoader loadImageInteractor = this.loadImageInteractor;
            ImagePairLoader loadAndBlurImageInteractor = this.loadAndBlurImageInteractor;
            StringResolver durationFormatter = this.durationFormatter;
            PriceFormatter priceFormatter = this.priceFormatter;
            ScreenSizeUriTransform contentMetadataFormatter = this.contentMetadataFormatter;
            // Both branches pass the same last three arguments; only the leading arguments differ.
            T headerViewModel = (T) new HdContentHeaderViewModel(headerTitleResId, loadImageInteractor, loadAndBlurImageInteractor, durationFormatter, priceFormatter, contentMetadataFormatter, hk.a_2.a(), xk.a_2.c, null);
            return headerViewModel;
        } else {
            // For any other class, the base factory calls that class's no-argument constructor
            // reflectively and throws if it cannot.
            return (T) super.create(modelClass);
        }
    }
}
