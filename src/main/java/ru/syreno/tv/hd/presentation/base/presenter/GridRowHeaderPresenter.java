package ru.syreno.tv.hd.presentation.base.presenter;

import android.content.res.Resources;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import org.jetbrains.annotations.NotNull;

import ru.syreno.tv.utils.UiUtilsKt;
import ru.syreno.zeasn.tv.R;

public final class GridRowHeaderPresenter extends BaseHdGridRowHeaderPresenter<SnippetItem> {

    @NotNull
    @Override
    public BaseHdGridRowHeaderPresenter.ViewHolder<SnippetItem> createViewHolder(@NotNull ViewGroup parent) {
        return new GridRowHeaderViewHolder(parent);
    }

    public static final class GridRowHeaderViewHolder extends BaseHdGridRowHeaderPresenter.ViewHolder<SnippetItem> {

        public ImageView headerGlow, headerIcon;
        public TextView headerText;

        public GridRowHeaderViewHolder(@NotNull ViewGroup parent) {
            super(parent);
        }

        @Override
        public int getLayoutId() {
            return R.layout.hd_layout_grid_row_header;
        }

        @Override
        public void onViewCreated(@NotNull  final View view) {
            // These lookups must run before bindItem, because bindItem dereferences headerText and
            // headerIcon without null checks.
            View headerGlow = view.findViewById(R.id.headerGlow);
            this.headerGlow = (ImageView) headerGlow;
            View headerIcon = view.findViewById(R.id.headerIcon);
            this.headerIcon = (ImageView) headerIcon;
            View headerText = view.findViewById(R.id.headerText);
            this.headerText = (TextView) headerText;
        }

        @Override
        public void bindItem(@NotNull SnippetItem item) {
            // The glow is shown only for items that report isSeries.
            UiUtilsKt.setVisible(headerGlow, item.isSeries());

            Integer num = item.getEpisodeNumber();
            // A non-null episode number is passed as the color resource id, and a null one falls
            // back to the default header text color.
            int colorResId = num != null ? num : R.color.grid_row_header_default_text_color;
            int textViewColor = ContextCompat.getColor(headerText.getContext(), colorResId);

            // The subtitle is set with setTextOrHide, which shows or hides the text view depending
            // on the subtitle.
            UiUtilsKt.setTextOrHide(headerText, item.getSubtitle(), null);
            headerText.setTextColor(textViewColor);
            // The icon is hidden first so that a recycled header showing an earlier icon ends
            // hidden unless all three values below are present.
            UiUtilsKt.setVisible(headerIcon, false);

            Resources resources = getView().getResources();
            Integer iconRes = item.getSeasonNumber();

            // The icon is shown only when its resource and both size dimensions are given
            if (iconRes != null) {
                Integer widthRes = item.getProgress();
                if (widthRes != null) {
                    // getDimensionPixelSize turns the dimension resource into whole pixels for the
                    // layout params.
                    int imgWidth = resources.getDimensionPixelSize(widthRes);
                    Integer heightRes = item.getIconHeight();
                    if (heightRes != null) {
                        int imgHeight = resources.getDimensionPixelSize(heightRes);
                        UiUtilsKt.setVisible(headerIcon, true);
                        // The existing layout params are edited in place to the resolved width and
                        // height before the image is loaded.
                        ViewGroup.LayoutParams imgLp = headerIcon.getLayoutParams();
                        Point iconSize = new Point(imgWidth, imgHeight);
                        imgLp.height = iconSize.y;
                        imgLp.width = iconSize.x;
                        UiUtilsKt.loadImageFromTag(headerIcon, iconRes);
                    }
                }
            }
        }
    }
}
