/*
 * Builds a header item's image stream from two loads: a cover from logoUrl and a logo image from
 * the TitleLogo. Each load reports to the view model through HeaderTabCallback, and
 * HeaderPairCombiner merges the two results. A missing URL or logo replaces that load with
 * ObservableUtilsKt.emptyObservable().
 */
package app.callbacks2;

import io.reactivex.internal.functions.Functions;

import combiners.HeaderPairCombiner;
import imageload.ImageRequests;
import imageurl.ImageUrls;
import mappers.CoverResultMapper;
import mappers.HeaderItemMapper;
import mappers.LogoResultMapper;
import app.error.ValueHolder;

import java.util.Collection;

import ru.syreno.data.model.content.TitleLogo;
import ru.syreno.data.utils.ObservableUtilsKt;
import ru.syreno.domain.viewmodel.HdContentHeaderViewModel;
import ru.syreno.domain.viewmodel.HdContentHeaderViewModel$getLogoLoader$1$1;

public final class HdLogoMapper implements io.reactivex.functions.Function {

    public final HdContentHeaderViewModel viewModel;
    public final String logoUrl;
    public final TitleLogo logo;
    public final int logoIndex;
    public final kotlin.jvm.functions.Function3 mapper;
    /**
     * Passed unchanged to HeaderItemMapper together with mapper and items.
     */
    public final Object data;
    public final Collection items;

    public HdLogoMapper(HdContentHeaderViewModel viewModel, String logoUrl, TitleLogo logo, int logoIndex, kotlin.jvm.functions.Function3 mapper, Object data, Collection items) {
        this.viewModel = viewModel;
        this.logoUrl = logoUrl;
        this.logo = logo;
        this.logoIndex = logoIndex;
        this.mapper = mapper;
        this.data = data;
        this.items = items;
    }

    @Override
    public final Object apply(Object obj) {
        HdContentHeaderViewModel viewModel = this.viewModel;
        String logoUrl = this.logoUrl;
        TitleLogo logo = this.logo;
        int logoIndex = this.logoIndex;
        ValueHolder holder = (ValueHolder) obj;
        fk.j_2 logoLoader = null;
        fk.j_2 urlLoader;
        if (logoUrl == null) {
            urlLoader = null;
        } else {
            // The raw URL goes through viewModel.imageUrlMapper before the image request is made;
            // the loaded result is mapped by CoverResultMapper.
            urlLoader = ObservableUtilsKt.asObservable(viewModel.imageLoader.invoke(
                    ImageRequests.fromUrl(viewModel.imageUrlMapper.invoke(logoUrl)))).r(CoverResultMapper.INSTANCE);
        }
        fk.j_2 urlSource = urlLoader == null ? ObservableUtilsKt.emptyObservable() : urlLoader;
        // Variant 1 hands the loaded Drawable to viewModel.onImageLoaded at logoIndex.
        HeaderTabCallback urlCallback = new HeaderTabCallback(viewModel, logoIndex, 1);
        io.reactivex.functions.Consumer<Object> consumer = Functions.d;
        io.reactivex.functions.Action action = Functions.c;
        fk.j_2 urlStream = urlSource.f(urlCallback, consumer, action, action);
        if (logo != null) {
            // The logo is requested at the size string "960x540" via ImageUrls.withSize, and the
            // result is mapped by LogoResultMapper.
            logoLoader = ObservableUtilsKt.mapOptional(viewModel.imageLoader.invoke(
                    ImageRequests.fromUrl(ImageUrls.withSize(logo.getUrl(), "960x540"))),
                    new HdContentHeaderViewModel$getLogoLoader$1$1(logo)).r(LogoResultMapper.INSTANCE);
        }
        // Logo results go through HeaderItemMapper and a variant-2 callback, which hits
        // HeaderTabCallback's default branch and expects HdContentPurchaseDetails.
        return fk.j_2.G(urlStream,
                (logoLoader == null ? ObservableUtilsKt.emptyObservable() : logoLoader)
                        .n(new HeaderItemMapper(mapper, data, items))
                        .f(new HeaderTabCallback(viewModel, logoIndex, 2), consumer, action, action),
                HeaderPairCombiner.INSTANCE);
    }
}
