/*
 * Holds the fixed pools of banner content, plus the pairing of one big and one small banner that a
 * manager shows. The four static lists are built once, when the class loads, from Android string
 * resource ids. The full-track pools hold three big entries and two small ones, and the premium
 * pools hold one entry each. The two nested subclasses add no data, so callers tell a full-track
 * offer from a premium offer only by its runtime type.
 */
package app.banner;

import app.utils.SecurityUtilsKt;

import java.util.List;

import ru.syreno.zeasn.tv.R;

public abstract class BannerConfig {

    public static final Companion Companion = new Companion(null);
    /**
     * BannerManager.pickRandomBanner draws the big banner from this pool. randomOrNull yields null
     * only for an empty list, so an empty pool would make that method throw IllegalStateException.
     */
    public static final List<BigBannerData> fullTrackBigBanners = SecurityUtilsKt.listOf(new BigBannerData[]{new BigBannerData(R.string.music_sdk_helper_big_banner_full_track_title_1, R.string.music_sdk_helper_big_banner_full_track_subtitle_1, R.string.music_sdk_helper_big_banner_full_track_button_1, R.string.music_sdk_helper_big_banner_full_track_id_1), new BigBannerData(R.string.music_sdk_helper_big_banner_full_track_title_4, R.string.music_sdk_helper_big_banner_full_track_subtitle_4, R.string.music_sdk_helper_big_banner_full_track_button_4, R.string.music_sdk_helper_big_banner_full_track_id_4), new BigBannerData(R.string.music_sdk_helper_big_banner_full_track_title_6, R.string.music_sdk_helper_big_banner_full_track_subtitle_6, R.string.music_sdk_helper_big_banner_full_track_button_6, R.string.music_sdk_helper_big_banner_full_track_id_6)});
    /**
     * Small-banner pool for the same draw, with the same rule that it must not be empty.
     */
    public static final List<SmallBannerData> fullTrackSmallBanners = SecurityUtilsKt.listOf(new SmallBannerData[]{new SmallBannerData(R.string.music_sdk_helper_small_banner_full_track_title_2, R.string.music_sdk_helper_small_banner_full_track_button_2, R.string.music_sdk_helper_small_banner_full_track_id_2), new SmallBannerData(R.string.music_sdk_helper_small_banner_full_track_title_4, R.string.music_sdk_helper_small_banner_full_track_button_4, R.string.music_sdk_helper_small_banner_full_track_id_4)});
    /**
     * Each premium pool holds a single entry built with singletonListOf, so any random pick from
     * it always returns that entry.
     */
    public static final List<BigBannerData> premiumBigBanners = SecurityUtilsKt.singletonListOf(new BigBannerData(R.string.music_sdk_helper_big_banner_premium_track_title_1, R.string.music_sdk_helper_big_banner_premium_track_subtitle_1, R.string.music_sdk_helper_big_banner_premium_track_button_1, R.string.music_sdk_helper_big_banner_premium_track_id_1));
    public static final List<SmallBannerData> premiumSmallBanners = SecurityUtilsKt.singletonListOf(new SmallBannerData(R.string.music_sdk_helper_small_banner_premium_track_title_1, R.string.music_sdk_helper_small_banner_premium_track_button_1, R.string.music_sdk_helper_small_banner_premium_track_id_1));

    /**
     * Both halves are set once in the constructor and never change, so to switch banners a new
     * config has to replace the old one.
     */
    public final BigBannerData bigBanner;

    public final SmallBannerData smallBanner;

    /**
     * The marker parameter is ignored; both subclasses pass null.
     */
    public BannerConfig(BigBannerData bigBanner2, SmallBannerData smallBanner2, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this.bigBanner = bigBanner2;
        this.smallBanner = smallBanner2;
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }

    /**
     * BannerPlayerListener clears a config of this type once the user's fullTrackAvailable is
     * true.
     */
    public static final class FullTrackBannerConfig extends BannerConfig {
        public FullTrackBannerConfig(BigBannerData bigBanner, SmallBannerData smallBanner) {
            super(bigBanner, smallBanner, null);
        }
    }

    /**
     * pickRandomBanner returns without change while the current config is of this type, and the
     * player listener clears it once the user's premiumAvailable is true.
     */
    public static final class PremiumTrackBannerConfig extends BannerConfig {
        public PremiumTrackBannerConfig(BigBannerData bigBanner, SmallBannerData smallBanner) {
            super(bigBanner, smallBanner, null);
        }
    }
}
