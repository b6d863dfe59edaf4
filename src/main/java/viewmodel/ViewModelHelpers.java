/*
 * Static helpers for content cards: a fixed poster visibility and size, and a title that prefers
 * the announce text.
 */
package viewmodel;

import watchoption.AnnounceInfo;

public final class ViewModelHelpers {

    public static boolean isPosterVisible(ContentCardModel contentCardModel) {
        return false;
    }

    public static String getPosterSize(ContentCardModel contentCardModel) {
        return "420x240";
    }

    public static String getTitleOrFallback(ContentCardModel contentCardModel) {
        String text;
        AnnounceInfo.AnnounceDetails announce = contentCardModel.getAnnounce();
        if (announce == null) {
            text = null;
        } else {
            text = announce.getText();
        }
        // Falls back to getTitle when there is no announce or its text is null; an announce with
        // text "Soon" replaces the title entirely.
        return text == null ? contentCardModel.getTitle() : text;
    }
}
