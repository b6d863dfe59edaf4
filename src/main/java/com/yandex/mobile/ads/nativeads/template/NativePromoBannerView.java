/*
 * Builds a promo banner template in code. initViews assembles a fixed tree of text, image and
 * button views styled from the default PromoTemplateAppearance, and keeps the content hidden until
 * an ad is bound. setAd registers an image loading listener on the ad, takes its assets and binds
 * the ad to this view. It then shows or hides children by image mode and close button type before
 * the image binder runs. onMeasure recomputes the content margins, close button visibility and
 * icon size from the current width and banner type on every pass. The listener is added on attach
 * and in setAd, and removed on detach, on the first finished image load, on a change of ad and on
 * a failed bind.
 */
package com.yandex.mobile.ads.nativeads.template;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.mobile.ads.impl.DisplayUtils;
import com.yandex.mobile.ads.impl.TextStyleApplier;
import com.yandex.mobile.ads.nativeads.NativeAd;
import com.yandex.mobile.ads.nativeads.NativeAdAssetsInternal;
import com.yandex.mobile.ads.nativeads.NativeAdException;
import com.yandex.mobile.ads.nativeads.NativeAdImage;
import com.yandex.mobile.ads.nativeads.NativeAdImageLoadingListener;
import com.yandex.mobile.ads.nativeads.NativeCloseButton;
import com.yandex.mobile.ads.nativeads.PromoBannerViewModel;
import com.yandex.mobile.ads.nativeads.NativeAdViewBase;
import com.yandex.mobile.ads.nativeads.NativeAdBinder;
import com.yandex.mobile.ads.nativeads.template.appearance.BannerAppearance;
import com.yandex.mobile.ads.nativeads.template.appearance.ButtonAppearance;
import com.yandex.mobile.ads.nativeads.template.appearance.PromoTemplateAppearance;

public final class NativePromoBannerView extends NativeAdViewBase<PromoBannerViewModel> {

    /**
     * CLOSABLE is the default. NON_CLOSABLE hides whichever close control is in use during
     * measuring, and the banner type is also passed to the asset module when margins and image
     * width are worked out.
     */
    public enum PromoBannerType {
        CLOSABLE, NON_CLOSABLE
    }

    /**
     * One-shot listener: it unregisters itself from the ad before telling the image binder the
     * images are ready, so it fires at most once for each registration.
     */
    @NonNull
    private final NativeAdImageLoadingListener imageLoadingListener =
            new NativeAdImageLoadingListener() {
                @Override
                public void onFinishLoadingImages() {
                    // Guarded because ad is null before any setAd and after a failed one.
                    if (ad != null) {
                        ad.removeImageLoadingListener(this);
                    }
                    imageBinder.onImagesLoaded();
                }
            };

    /**
     * The view fields are created once in initViews and never replaced; later code changes only
     * their visibility and layout parameters.
     */
    private TextView ageView;

    private TextView titleView;

    private TextView sponsoredView;

    private TextView ctaView;

    private ImageView imageView;

    private ImageView iconView;

    /**
     * Image-style close control; getActionButton returns it unless the ad's close button is of
     * type TEXT.
     */
    private Button actionButton;

    /**
     * Text-style close control, shown only when the ad's close button type is TEXT.
     */
    private TextView textActionView;

    private PromoImageBinder imageBinder;

    private LinearLayout contentLayout;

    /**
     * Built from adAssets in setAd and reset to null when binding fails; onMeasure does its own
     * layout work only while this is set.
     */
    private AppModule assets;

    private NativeAdAssetsInternal adAssets;

    private PromoBannerType promoBannerType = PromoBannerType.CLOSABLE;

    private NativeAd ad;

    private PromoTemplateAppearance appearance;

    /**
     * Shared styler applied in initViews to the title, sponsored and call-to-action views and to
     * the two button-like text views.
     */
    private TextStyleApplier textStyler;

    public NativePromoBannerView(@NonNull final Context context) {
        super(context);
        initViews();
    }

    public NativePromoBannerView(@NonNull final Context context,
                          @Nullable final AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public NativePromoBannerView(@NonNull final Context context,
                          @Nullable final AttributeSet attrs,
                          final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Called from every constructor. appearance and textStyler are assigned first because all the
     * view setup below reads them.
     */
    private void initViews() {
        appearance = new PromoTemplateAppearance.Builder().build();
        textStyler = new TextStyleApplier();
        final LinearLayout contentLayout = new LinearLayout(getContext());
        contentLayout.setOrientation(LinearLayout.HORIZONTAL);
        contentLayout.setGravity(Gravity.CENTER_VERTICAL);
        contentLayout.setBaselineAligned(false);

        // The borderless style drops the platform button background, which is then replaced by
        // ButtonBackgroundDrawable.
        final Button actionButton = new Button(getContext(), null, android.R.attr.borderlessButtonStyle);
        // The 32 dp minimum width matches the 32 dp offset that onMeasure subtracts when the asset
        // module asks for the close button offset.
        final int actionButtonWidth = DisplayUtils.dpToPx(getContext(), 32);
        actionButton.setMinimumWidth(actionButtonWidth);
        actionButton.setMinWidth(actionButtonWidth);
        final LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        buttonParams.topMargin = DisplayUtils.dpToPx(getContext(), 15);
        buttonParams.bottomMargin = DisplayUtils.dpToPx(getContext(), 15);
        actionButton.setLayoutParams(buttonParams);
        final Drawable background = new ButtonBackgroundDrawable(getContext());
        actionButton.setBackground(background);
        this.actionButton = actionButton;

        final ImageView imageView = new ImageView(getContext());
        // Image size and side margins come from the default appearance, converted from dp to
        // pixels.
        final int imageWidth = DisplayUtils.dpToPx(getContext(),
                appearance.getImageAppearance().getWidthConstraint().getValue());
        final int imageHeight = DisplayUtils.dpToPx(getContext(),
                appearance.getImageAppearance().getWidthConstraint().getValue());
        final int leftMargin = DisplayUtils.dpToPx(getContext(),
                appearance.getBannerAppearance().getImageMargins().getLeft());
        final int rightMargin = DisplayUtils.dpToPx(getContext(),
                appearance.getBannerAppearance().getImageMargins().getRight());
        final LinearLayout.LayoutParams imageLp = new LinearLayout.LayoutParams(
                imageWidth, imageHeight);
        imageLp.leftMargin = leftMargin;
        imageLp.rightMargin = rightMargin;
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(imageLp);
        this.imageView = imageView;

        final LinearLayout titleLayout = new LinearLayout(getContext());
        titleLayout.setLayoutParams(
                new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                        LayoutParams.WRAP_CONTENT));
        titleLayout.setOrientation(LinearLayout.VERTICAL);
        titleLayout.setGravity(Gravity.CENTER_VERTICAL);

        // Holds the title and the sponsored label on one row, pushed to the end when there is
        // spare room.
        final LinearLayout ageLayout = new LinearLayout(getContext());
        ageLayout.setGravity(Gravity.END);
        ageLayout.setOrientation(LinearLayout.HORIZONTAL);
        ageLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        final TextView titleView = new TextView(getContext());
        // Zero width with weight 1 gives the title whatever row width the sponsored label leaves,
        // and the single ellipsized line keeps long titles from wrapping.
        final LinearLayout.LayoutParams titleLp = new LinearLayout.LayoutParams(
                0, LayoutParams.WRAP_CONTENT);
        titleLp.weight = 1f;
        titleView.setLayoutParams(titleLp);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setMaxLines(1);
        textStyler.apply(titleView, appearance.getTitleAppearance());
        this.titleView = titleView;

        final TextView sponsoredView = new TextView(getContext());
        sponsoredView.setEllipsize(TextUtils.TruncateAt.END);
        sponsoredView.setMaxLines(1);
        // InputFilter also runs on setText, so sponsored text is cut to its first 10 characters.
        sponsoredView.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(10)
        });
        final LinearLayout.LayoutParams sponsoredLp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        sponsoredLp.gravity = Gravity.FILL_VERTICAL;
        sponsoredLp.leftMargin = DisplayUtils.dpToPx(getContext(), 4);
        sponsoredView.setLayoutParams(sponsoredLp);
        textStyler.apply(sponsoredView, appearance.getSponsoredAppearance());
        this.sponsoredView = sponsoredView;

        ageLayout.addView(titleView);
        ageLayout.addView(sponsoredView);

        // The second row holds the text close control, 30 dp from the age label.
        final LinearLayout ctaLayout = new LinearLayout(getContext());
        final LinearLayout.LayoutParams ctaParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        ctaParams.topMargin = DisplayUtils.dpToPx(getContext(), 3);
        ctaLayout.setLayoutParams(ctaParams);
        ctaLayout.setOrientation(LinearLayout.HORIZONTAL);
        final LinearLayout.LayoutParams textActionLp = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textActionLp.rightMargin = DisplayUtils.dpToPx(getContext(), 30);
        // The close and age labels share createButtonView, so both are single-line ellipsized text
        // styled from their button appearance.
        this.textActionView = createButtonView(appearance.getCloseButtonAppearance());
        ctaLayout.addView(textActionView, textActionLp);

        this.ageView = createButtonView(appearance.getAgeAppearance());
        ctaLayout.addView(ageView, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        final ImageView iconView = new ImageView(getContext());
        iconView.setAdjustViewBounds(true);
        iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Starts at full width; onMeasure replaces these parameters on every pass once assets are
        // set.
        iconView.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        this.iconView = iconView;

        final TextView ctaView = new TextView(getContext());
        ctaView.setLayoutParams(new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textStyler.apply(ctaView, appearance.getCtaAppearance());
        this.ctaView = ctaView;

        // Vertical order in the text column: title row, icon image, call to action, then the row
        // with the close and age labels.
        titleLayout.addView(ageLayout);
        titleLayout.addView(iconView);
        titleLayout.addView(ctaView);
        titleLayout.addView(ctaLayout);

        // Left to right: image close button, image, then the text column.
        contentLayout.addView(this.actionButton);
        contentLayout.addView(this.imageView);
        contentLayout.addView(titleLayout);

        this.contentLayout = contentLayout;
        // Kept GONE until updateVisibility runs after a successful bind, and hidden again when a
        // bind fails.
        contentLayout.setVisibility(View.GONE);
        addView(this.contentLayout, new ViewGroup.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Created only after both image views exist, since it receives them directly.
        imageBinder = new PromoImageBinder(imageView, iconView);

        final BannerAppearance bannerAppearance = appearance.getBannerAppearance();
        final float borderWidthDp = bannerAppearance.getBorderWidth();
        final int borderWidth = DisplayUtils.dpToPx(getContext(), borderWidthDp);
        final ShapeDrawable backgroundDrawable = new ShapeDrawable();
        backgroundDrawable.setShape(new RectShape());
        final Paint backgroundPaint = backgroundDrawable.getPaint();
        backgroundPaint.setColor(bannerAppearance.getBackgroundColor());
        backgroundPaint.setStyle(Paint.Style.FILL);
        final ShapeDrawable borderDrawable = new ShapeDrawable();
        borderDrawable.setShape(new RectShape());
        final Paint borderPaint = borderDrawable.getPaint();
        borderPaint.setColor(bannerAppearance.getBorderColor());
        // A stroke is centred on the rectangle edge, so half of it is clipped outside the bounds,
        // and doubling the width leaves borderWidth visible. For example, 1 dp at density 3 gives
        // 3 px, a 6 px stroke, and 3 px drawn inside.
        borderPaint.setStrokeWidth(borderWidth * 2f);
        borderPaint.setStyle(Paint.Style.STROKE);
        // Layer order draws the fill first and the border over it.
        final LayerDrawable layer = new LayerDrawable(new Drawable[] {
                backgroundDrawable, borderDrawable
        });
        NativePromoBannerView.this.setBackground(layer);
        // Padding equal to the border keeps the children from covering it.
        setPadding(borderWidth, borderWidth, borderWidth, borderWidth);
    }

    /**
     * Needs assets and adAssets to be set, which setAd does first. In image mode the text and
     * image children are forced GONE; otherwise each keeps its current visibility. The close
     * controls are then chosen by type: IMAGE shows the button, TEXT shows the text label, and no
     * close button hides both.
     */
    private void updateVisibility() {
        final boolean isHidden = assets.isImageMode();
        titleView.setVisibility(isHidden ? GONE : titleView.getVisibility());
        ctaView.setVisibility(isHidden ? GONE : ctaView.getVisibility());
        imageView.setVisibility(isHidden ? GONE : imageView.getVisibility());
        textActionView.setVisibility(isHidden ? GONE : textActionView.getVisibility());
        ageView.setVisibility(isHidden ? GONE : ageView.getVisibility());
        final NativeCloseButton closeButton = adAssets.getCloseButton();
        final boolean isImageButton = closeButton != null &&
                NativeCloseButton.CloseButtonType.IMAGE == closeButton.getType();
        actionButton.setVisibility(isImageButton ? VISIBLE : GONE);
        final boolean isTextButton = closeButton != null &&
                NativeCloseButton.CloseButtonType.TEXT == closeButton.getType();
        // This second assignment overrides the image-mode one above, so the close button type
        // alone decides this label's visibility.
        textActionView.setVisibility(isTextButton ? VISIBLE : GONE);
        contentLayout.setVisibility(VISIBLE);
    }

    public TextView getAgeView() {
        return ageView;
    }

    /**
     * Returns the close control currently in use: the text label for a TEXT close button,
     * otherwise the image Button, including before any ad is set.
     */
    public TextView getActionButton() {
        TextView button = actionButton;
        NativeCloseButton closeButton;
        if (adAssets != null && (closeButton = adAssets.getCloseButton()) != null) {
            if (NativeCloseButton.CloseButtonType.TEXT == closeButton.getType()) {
                button = textActionView;
            }
        }
        return button;
    }

    public ImageView getImageView() {
        return imageView;
    }

    public ImageView getIconView() {
        return iconView;
    }

    public TextView getCtaView() {
        return ctaView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getSponsoredView() {
        return sponsoredView;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-registers the listener removed in onDetachedFromWindow, so images that finish loading
        // while the view is attached still reach the binder.
        if (ad != null) {
            ad.addImageLoadingListener(imageLoadingListener);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Paired with onAttachedToWindow, so the ad holds no listener from this view while it is
        // detached.
        if (ad != null) {
            ad.removeImageLoadingListener(imageLoadingListener);
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Before any ad is bound only the superclass measures; after that, margins and icon size
        // are rebuilt from the measured width on every pass.
        if (assets != null) {

            final int width = MeasureSpec.getSize(widthMeasureSpec);

            // If we have the close button, we must make sure to handle its visibility..
            TextView closeButton = actionButton;
            NativeCloseButton closeButtonData;
            if (adAssets != null && (closeButtonData = adAssets.getCloseButton()) != null) {
                if (NativeCloseButton.CloseButtonType.TEXT == closeButtonData.getType()) {
                    closeButton = textActionView;
                }
            }
            // NON_CLOSABLE forces the active close control GONE; for CLOSABLE, the visibility set
            // by updateVisibility is left alone.
            closeButton.setVisibility(PromoBannerType.NON_CLOSABLE == promoBannerType
                    ? GONE : closeButton.getVisibility());

            // Margins of the content layout [left, right, top, bottom]
            final float leftMarginDp = appearance.getBannerAppearance().getContentPadding().getLeft();
            // The asset module decides from the banner type whether the left content padding
            // applies; without it the content starts at the left edge.
            final boolean hasCloseButton = assets.hasLeftPadding(promoBannerType);
            final int leftMargin = hasCloseButton ?
                    DisplayUtils.dpToPx(getContext(), leftMarginDp) : 0;
            final float rightMarginDp = appearance.getBannerAppearance().getContentPadding().getRight();
            final int rightMargin = DisplayUtils.dpToPx(getContext(), rightMarginDp);
            // Top and bottom margins are a fixed 15 dp, matching the close button's own vertical
            // margins.
            final int topMargin = DisplayUtils.dpToPx(getContext(), 15);
            final int bottomMargin = DisplayUtils.dpToPx(getContext(), 15);

            // The new parameters are set before super.onMeasure, so this same pass measures the
            // content with them.
            final FrameLayout.LayoutParams contentLp = new FrameLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            contentLp.leftMargin = leftMargin;
            contentLp.rightMargin = rightMargin;
            contentLp.topMargin = topMargin;
            contentLp.bottomMargin = bottomMargin;
            contentLayout.setLayoutParams(contentLp);
            contentLayout.invalidate();

            // Outside image mode the icon gets 0 by 0, so it takes up no space.
            LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(0, 0);
            if (assets.isImageMode()) {
                final NativeAdImage image = adAssets.getImage();
                int imageWidth = image.getWidth();
                int imageHeight = image.getHeight();

                final HorizontalOffset offset = appearance.getBannerAppearance().getContentPadding();
                final int rightPadding = DisplayUtils.dpToPx(getContext(), offset.getRight());
                final int leftPadding = DisplayUtils.dpToPx(getContext(), offset.getLeft());
                // Width left for the image is the right padding plus either the 32 dp close button
                // offset or the left padding. For example, a width of 720 px with 16 px right
                // padding and a 64 px offset gives a shift of 80 and 640 px for the image.
                final int shift = rightPadding + (assets.usesCloseButtonOffset(promoBannerType)
                        ? DisplayUtils.dpToPx(getContext(), 32) : leftPadding);
                int assumedImageWidth = width - shift;

                // Scales the height by the same ratio to keep the aspect: a 320 by 160 image at
                // 640 px gives ratio 2.0 and height 320. A zero width skips scaling, and the raw
                // size is used.
                if (imageWidth != 0) {
                    final float ratio = (float) assumedImageWidth / imageWidth;
                    imageHeight = Math.round(imageHeight * ratio);
                    imageWidth = assumedImageWidth;
                }
                imageLayoutParams = new LinearLayout.LayoutParams(imageWidth, imageHeight);
            }
            iconView.setLayoutParams(imageLayoutParams);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Does nothing if this ad is already set. Otherwise it moves the image listener from the
     * previous ad to the new one, takes the assets, binds, shows the content and starts image
     * binding. A NativeAdException leaves the view with no ad and its content hidden.
     */
    public void setAd(@NonNull final NativeAd ad) {
        if (this.ad != ad) {
            try {
                // The old ad must stop notifying this view before the new one is attached.
                if (this.ad != null) {
                    this.ad.removeImageLoadingListener(imageLoadingListener);
                }
                ad.addImageLoadingListener(imageLoadingListener);
                this.ad = ad;
                // Assets are read as NativeAdAssetsInternal to reach the close button data used
                // for visibility and measuring.
                adAssets = (NativeAdAssetsInternal) ad.getAdAssets();
                assets = new AppModule(adAssets);
                ((NativeAdBinder) ad).bind(this);
                // If bind throws, the ad and assets are cleared and the content is hidden, so the
                // same ad can be set again.
                updateVisibility();
                // Image binding starts only once the ad is bound and the content is visible.
                imageBinder.bind();
            } catch (final NativeAdException ignored) {
                ad.removeImageLoadingListener(imageLoadingListener);
                this.ad = null;
                adAssets = null;
                assets = null;
                contentLayout.setVisibility(GONE);
            }
        }
    }

    /**
     * Takes effect at the next measure pass; nothing here requests a layout.
     */
    public void setPromoBannerType(@NonNull final PromoBannerType promoBannerType) {
        this.promoBannerType = promoBannerType;
    }

    /**
     * Builds a single-line, end-ellipsized label styled from the text part of the appearance; the
     * caller adds it to a layout.
     */
    private TextView createButtonView(@NonNull final ButtonAppearance buttonAppearance) {
        final TextView textView = new TextView(getContext());
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setMaxLines(1);
        textStyler.apply(textView, buttonAppearance.getTextAppearance());
        return textView;
    }
}
