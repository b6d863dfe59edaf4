/*
 * Holds the card title's child views, each looked up once by id from the given group, together
 * with the short-details renderer, so callers reuse these references instead of searching the
 * hierarchy again.
 */
package app.hd.contentcard;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import ru.syreno.zeasn.tv.R;

public final class CardTitleViews {
    public final ShortDetailsRenderer shortDetailsRenderer;
    public final ImageView logoImage;
    public final TextView titleText;
    public final ViewGroup shortDetailsContainer;
    public final TextView disclaimerText;
    public final TextView descriptionText;
    public final TextView tvodText;

    public CardTitleViews(final ViewGroup group, final ShortDetailsRenderer shortDetailsRenderer) {
        this.shortDetailsRenderer = shortDetailsRenderer;
        // findViewById yields null when the id is absent from the group, and a view of another
        // type fails the cast with ClassCastException.
        this.logoImage = (ImageView) group.findViewById(R.id.contentCardTitleLogoImage);
        this.titleText = (TextView) group.findViewById(R.id.contentCardTitleText);
        this.shortDetailsContainer = (ViewGroup) group.findViewById(R.id.contentCardTitleShortDetailsContainer);
        this.disclaimerText = (TextView) group.findViewById(R.id.contentCardTitleDisclaimerText);
        this.descriptionText = (TextView) group.findViewById(R.id.contentCardTitleDescriptionText);
        this.tvodText = (TextView) group.findViewById(R.id.contentCardTitleTvodText);
    }
}
