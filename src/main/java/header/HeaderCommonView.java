/*
 * Binds a player header made of optional cover, title, artists and badge views, and lays them out
 * from the current track and the placeholders flag. HeaderTrackBinder fills the text, sets
 * currentTrack and then calls updateLayout. PlayerCoverBinder loads the cover through imageLoader.
 * Writes to the placeholders delegate go through PlaceholdersObserver, which calls updateLayout
 * again. Each view may be null, and every step that touches a view checks for that first.
 */
package header;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.Lazy;
import kotlin.LazyKt;
import click.BadgeClickListener;
import com.yandex.music.sdk.helper.ui.views.header.HeaderPlaceholderProvider;
import com.yandex.music.sdk.helper.ui.views.header.HeaderErrorImageProvider;
import com.yandex.music.sdk.helper.ui.views.header.HeaderCommonViewPlaceholderDrawable;
import app.ui.player.PlaceholderImageTarget;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;
import reflect.props.MutablePropertiesKt;
import ru.syreno.zeasn.tv.R;
import video.FrameSink;

public final class HeaderCommonView {

    /**
     * Slot 0 describes the placeholders property. Every getValue and setValue on the placeholders
     * delegate passes it.
     */
    public static final KProperty[] delegatedProperties = new KProperty[]{MutablePropertiesKt.mutableProperty1(HeaderCommonView.class, "placeholders", "getPlaceholders()Z", 0)};
    public final Lazy<Drawable> placeholderDrawable;
    public final ReadWriteProperty placeholders;
    public final HeaderTrackBinder trackListener;

    public final boolean adjustTitleMargin;
    public final View badgeView;
    public final TextView artistsView;
    public final boolean showArtists;
    public final Context context;
    public final int gravity;
    public final int imageSize;
    public final ImageView imageView;
    public final TextView titleView;

    /**
     * Set by HeaderTrackBinder. Only a non-null track lets updateLayout switch the title to two
     * lines.
     */
    public HeaderClickListener clickListener;
    /**
     * Stays null when there is no image view. PlayerCoverBinder then skips cover loading.
     */
    public FrameSink imageLoader;
    public Object currentTrack;

    public HeaderCommonView(Context context,
                            ImageView imageView, TextView titleView,
                            TextView artistsView, View badgeView, boolean showArtists,
                            boolean adjustTitleMargin,
                            int gravity, int mask) {
        // Kotlin default arguments, selected by the bits of mask
        if ((mask & 2) != 0) {
            imageView = null;
        }
        if ((mask & 4) != 0) {
            titleView = null;
        }
        if ((mask & 8) != 0) {
            artistsView = null;
        }
        if ((mask & 0x10) != 0) {
            badgeView = null;
        }
        if ((mask & 0x20) != 0) {
            showArtists = false;
        }
        if ((mask & 0x40) != 0) {
            adjustTitleMargin = false;
        }
        if ((mask & 0x80) != 0) {
            gravity = 0;
        }

        // Fields take the values left after default substitution. For example, mask 0x22 stores a
        // null imageView and sets showArtists to false. No bit replaces context, so it must be
        // given.
        this.context = context;
        this.imageView = imageView;
        this.titleView = titleView;
        this.artistsView = artistsView;
        this.badgeView = badgeView;
        this.showArtists = showArtists;
        this.adjustTitleMargin = adjustTitleMargin;
        this.gravity = gravity;

        // The pixel size sizes the placeholder target and the cover URL that PlayerCoverBinder
        // requests.
        this.imageSize =
                context.getResources().getDimensionPixelSize(R.dimen.music_sdk_helper_header_image_size);
        // Placeholders start as false. Later writes reach PlaceholdersObserver, which relayouts
        // the header.
        this.placeholders = new PlaceholdersObserver(false, this);
        // Built only on the first getValue, which PlayerCoverBinder calls when a playable has no
        // cover URL.
        this.placeholderDrawable = LazyKt.lazy(new HeaderCommonViewPlaceholderDrawable(this));
        this.trackListener = new HeaderTrackBinder(this);

        if (imageView != null) {
            // Clips the cover to the view's outline, so a shaped background also shapes the image.
            imageView.setClipToOutline(true);
        }
        if (titleView != null) {
            titleView.setGravity(gravity);
        }

        if (artistsView != null) {
            artistsView.setGravity(gravity);
        }
        if (badgeView != null) {
            badgeView.setOnClickListener(new BadgeClickListener(this));
        }
        FrameSink ifSinkTarget;
        // The target wraps the image view with imageSize and the placeholder and error providers
        // that read from this header.
        if (imageView == null) {
            ifSinkTarget = null;
        } else {
            ifSinkTarget = new PlaceholderImageTarget(imageView,
                    imageSize,
                    true,
                    new HeaderPlaceholderProvider(this),
                    new HeaderErrorImageProvider(this));
        }
        this.imageLoader = ifSinkTarget;
    }

    /**
     * Picks the title line count, the title gravity and the artists visibility from the current
     * track, showArtists, the artists text and the placeholders flag. It runs after each track
     * bind and each placeholders write.
     */
    public final void updateLayout() {
        // The title takes two lines when a track is shown but it has no artists text
        int twoLines = 0;
        // Example: with a track shown, showArtists true and artists text "" or null, twoLines
        // becomes 1. If either condition is false, the title stays on one line.
        if (currentTrack != null && showArtists) {
            CharSequence artistsText = artistsView == null ? null : artistsView.getText();
            twoLines = artistsText == null || StringsKt.isBlank(artistsText) ? 1 : 0;
        }

        int lines = twoLines != 0 ? 2 : 1;
        // Gravity 17 is Gravity.CENTER. It centres the two-line title and replaces the configured
        // gravity.
        int gravity = twoLines != 0 ? 17 : this.gravity;
        TextView titleView = this.titleView;
        if (titleView != null) {
            titleView.setLines(lines);
            titleView.setGravity(gravity);
        }
        // True means the artists view is hidden: the title takes both lines or placeholders are
        // showing.
        boolean visible = twoLines != 0 || (Boolean) placeholders.getValue(this, delegatedProperties[0]);
        View artistsView = this.artistsView;
        if (artistsView != null) {
            // 8 is View.GONE and 0 is View.VISIBLE.
            artistsView.setVisibility(visible ? 8 : 0);
        }
    }

    /**
     * Goes through the delegate rather than a plain field, so each write triggers updateLayout.
     */
    public final void setPlaceholders(boolean placeholders) {
        this.placeholders.setValue(this, delegatedProperties[0], placeholders);
    }

    public interface HeaderClickListener {
        void onHeaderClick();
    }
}
