/*
 * Container view that holds references to the optional child views a promo native ad can fill,
 * such as text, image, media and rating views. Each slot is set and read through a matching setter
 * and getter, starts null and can be reset to null. Nothing here adds, lays out or checks the
 * stored views.
 */
package com.yandex.mobile.ads.nativeads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class NativePromoAdView extends NativeAdViewBase<NativePromoAdViewModel> {

    /**
     * Every slot is only a reference; this class never adds, removes or measures the views it
     * stores.
     */
    @Nullable
    private TextView ageView;

    @Nullable
    private TextView bodyView;

    @Nullable
    private TextView callToActionView;

    @Nullable
    private TextView closeButtonView;

    @Nullable
    private TextView domainView;

    @Nullable
    private ImageView faviconView;

    @Nullable
    private ImageView feedbackView;

    @Nullable
    private ImageView iconView;

    /**
     * The media slot takes a MediaView, not a platform text or image view.
     */
    @Nullable
    private MediaView mediaView;

    @Nullable
    private TextView priceView;

    /**
     * Stored as a plain View; the type bound on setRatingView is what makes sure it also
     * implements Rating.
     */
    @Nullable
    private View ratingView;

    @Nullable
    private TextView reviewCountView;

    @Nullable
    private TextView sponsoredView;

    @Nullable
    private TextView titleView;

    @Nullable
    private TextView warningView;

    /**
     * The three constructors only forward to the superclass, matching the platform View
     * constructors used when creating a view in code and when inflating it from XML.
     */
    public NativePromoAdView(@NonNull final Context context) {
        super(context);
    }

    public NativePromoAdView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
    }

    public NativePromoAdView(@NonNull final Context context,
                      @Nullable final AttributeSet attrs,
                      final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Getters return whatever was last set, or null if nothing was.
     */
    @Nullable
    public TextView getAgeView() {
        return ageView;
    }

    @Nullable
    public TextView getBodyView() {
        return bodyView;
    }

    @Nullable
    public TextView getCallToActionView() {
        return callToActionView;
    }

    @Nullable
    public TextView getCloseButtonView() {
        // The close button slot is a TextView, so an image-only close control cannot be stored
        // here.
        return closeButtonView;
    }

    @Nullable
    public TextView getDomainView() {
        return domainView;
    }

    @Nullable
    public ImageView getFaviconView() {
        return faviconView;
    }

    @Nullable
    public ImageView getFeedbackView() {
        return feedbackView;
    }

    @Nullable
    public ImageView getIconView() {
        return iconView;
    }

    @Nullable
    public MediaView getMediaView() {
        return mediaView;
    }

    @Nullable
    public TextView getPriceView() {
        return priceView;
    }

    /**
     * Callers get a View back and must cast to Rating themselves if they need the rating
     * interface.
     */
    @Nullable
    public View getRatingView() {
        return ratingView;
    }

    @Nullable
    public TextView getReviewCountView() {
        return reviewCountView;
    }

    @Nullable
    public TextView getSponsoredView() {
        return sponsoredView;
    }

    @Nullable
    public TextView getTitleView() {
        return titleView;
    }

    @Nullable
    public TextView getWarningView() {
        return warningView;
    }

    /**
     * Setters replace the reference without touching the previous view; passing null clears the
     * slot.
     */
    public void setAgeView(@Nullable final TextView ageView) {
        this.ageView = ageView;
    }

    public void setBodyView(@Nullable final TextView bodyView) {
        this.bodyView = bodyView;
    }

    public void setCallToActionView(@Nullable final TextView callToActionView) {
        this.callToActionView = callToActionView;
    }

    public void setCloseButtonView(@Nullable final TextView closeButtonView) {
        this.closeButtonView = closeButtonView;
    }

    public void setDomainView(@Nullable final TextView domainView) {
        this.domainView = domainView;
    }

    public void setFaviconView(@Nullable final ImageView faviconView) {
        this.faviconView = faviconView;
    }

    public void setFeedbackView(@Nullable final ImageView feedbackView) {
        this.feedbackView = feedbackView;
    }

    public void setIconView(@Nullable final ImageView iconView) {
        this.iconView = iconView;
    }

    public void setMediaView(@Nullable final MediaView mediaView) {
        this.mediaView = mediaView;
    }

    public void setPriceView(@Nullable final TextView priceView) {
        this.priceView = priceView;
    }

    /**
     * The bound T extends View & Rating accepts only views that also implement Rating, while the
     * field keeps just the View type.
     */
    public <T extends View & Rating> void setRatingView(@Nullable final T ratingView) {
        this.ratingView = ratingView;
    }

    public void setReviewCountView(@Nullable final TextView reviewCountView) {
        this.reviewCountView = reviewCountView;
    }

    public void setSponsoredView(@Nullable final TextView sponsoredView) {
        this.sponsoredView = sponsoredView;
    }

    public void setTitleView(@Nullable final TextView titleView) {
        this.titleView = titleView;
    }

    public void setWarningView(@Nullable final TextView warningView) {
        this.warningView = warningView;
    }

}
