/*
 * Turns typed app and player actions into named analytics events and passes them to an event
 * tracker. Each named event method builds a parameter map, reduces enum arguments to their
 * eventValue strings and numbers or booleans to their toString text, keeps nullable ids as null
 * entries, and adds a _meta block from buildMeta. sendEvent then merges that map with the global
 * and session parameters given to the constructor and hands the result to the sink. The nested
 * enums hold no logic; they only fix which strings each field may carry.
 */
package ru.syreno.analytics.evgen

import app.analytics.params.GlobalParamsProvider
import app.analytics.params.EventTracker
import app.analytics.params.ValueProvider

/**
 * Keeps no state between calls beyond its three constructor properties, which only sendEvent
 * reads. globalParams.evgenInfo and sessionParams.value are read again on every send, so a change
 * to either appears in the next event and never in one already sent.
 */
class EvgenAnalytics(
    val sink: EventTracker,
    val globalParams: GlobalParamsProvider,
    val sessionParams: ValueProvider,
) {
    /**
     * Every enum here carries its sent string in eventValue, and the methods send that string,
     * never the constant name. Renaming a constant leaves events unchanged, but editing an
     * eventValue changes what the sink receives.
     */
    enum class AppIconName(val eventValue: String) { Babina("babina"), Zhuk("zhuk") }

    /**
     * No event method in this class takes LinkSourceType. To send one, a caller puts its
     * eventValue into the map it passes to trackEvent or sendEvent.
     */
    enum class LinkSourceType(val eventValue: String) {
        ExternalLink("external_link"), Unknown("unknown"), Push("push"), AppWidget("app_widget"),
        AppShortcut("app_shortcut"), InternalLink("internal_link"), InstantAccess("instant_access"),
        TopShelf("top_shelf"), AtvApp("atv_app"), SmartHub("smart_hub"), SamsungAds("samsung_ads"),
        SamsungSearch("samsung_search"), LgCsMovie("lg_cs_movie"), LgCsBanner("lg_cs_banner"),
        LgCinema("lg_cinema"), LgWedgeBig("lg_wedge_big"), LgWedgeSmall("lg_wedge_small"),
        LgBrowserBanner("lg_browser_banner"), LgSearch("lg_search"), TvRemote("tv_remote"),
    }

    enum class ABErrorType(val eventValue: String) { ParserError("parser_error") }

    enum class AuthType(val eventValue: String) { Trial("trial"), Regular("regular") }

    /**
     * Has the same four values as the first four of SelectionErrorType. SelectionErrorType also
     * has empty_selection, so the two types are not interchangeable.
     */
    enum class ErrorType(val eventValue: String) {
        AppError("app_error"), NetworkError("network_error"),
        ParserError("parser_error"), BackendError("backend_error"),
    }

    /**
     * Used only by showChannelControl. It has the same two strings as SmarthubOpenedBy, but it is
     * a separate type, so values cannot be passed across.
     */
    enum class PlayerTVChannelesOpenedBy(val eventValue: String) { Click("click"), Timer("timer") }
    enum class CommunicationClosingEntity(val eventValue: String) {
        CrossButton("cross_button"), RejectButton("reject_button")
    }
    /**
     * The three Marketing succeed methods all accept this one set of pages and send it unchanged
     * under the key page.
     */
    enum class MarketingSubscriptionPage(val eventValue: String) {
        MyMoviesScreen("my_movies_screen"), ShopScreen("shop_screen"),
        ProfileScreen("profile_screen"), PaymentScreen("payment_screen"),
        OnboardingScreen("onboarding_screen"), LockedSubscriptionScreen("locked_subscription_screen"),
        MovieCardScreen("movie_card_screen"), SerialStructureScreen("serial_structure_screen"),
        Link("link"), DownloadsScreen("downloads_screen"), SharePlay("share_play"),
        TvchannelsScreen("tvchannels_screen"),
    }

    enum class MovieType(val eventValue: String) {
        Film("film"), MiniSeries("mini_series"), TvSeries("tv_series"),
        TvShow("tv_show"), Video("video"), Rest("rest"), Unknown("unknown"),
    }

    /**
     * These values are sent exactly as written, in mixed case with underscores, unlike the lower
     * snake case used by most enums here.
     */
    enum class MovieCardImpressionPreviewEntity(val eventValue: String) {
        TrailerIcon("TrailerIcon"), RelatedMovieIcon("Related_MovieIcon"),
        RecommendedMovieIcon("Recommended_MovieIcon"),
        SequelAndPrequelMovieIcon("SequelAndPrequel_MovieIcon"),
        SameDirectorMovieIcon("SameDirector_MovieIcon"),
    }

    enum class TransactionMonetization(val eventValue: String) {
        TVOD("TVOD"), EST("EST"), Unknown("unknown"),
    }

    enum class SelectionErrorType(val eventValue: String) {
        AppError("app_error"), NetworkError("network_error"), ParserError("parser_error"),
        BackendError("backend_error"), EmptySelection("empty_selection"),
    }

    enum class SelectionEntry(val eventValue: String) {
        SelectionHeader("selection_header"), SelectionLastItem("selection_last_item"),
        MultiSelectionItem("multi_selection_item"),
    }

    /**
     * Covers the same items as SelectionEntry but with different strings, for example
     * selection_header versus Selection_Header, and adds SelectionFirstItem. The two must not be
     * swapped without changing what is sent.
     */
    enum class SelectionEntryV2(val eventValue: String) {
        SelectionHeader("Selection_Header"), SelectionLastItem("Selection_LastItem"),
        MultiSelectionItem("MultiSelection_Item"), SelectionFirstItem("Selection_FirstItem"),
    }

    enum class MyMoviesOfferEntityType(val eventValue: String) {
        Upsale("Upsale"), Promoblock("Promoblock"),
    }

    enum class MyMoviesImpressionEntityV2(val eventValue: String) {
        Feature("Feature"), ContinueWatching("ContinueWatching"),
        SelectionMovieIcon("Selection_MovieIcon"), UpsaleMovieIcon("Upsale_MovieIcon"),
        Promoblock("Promoblock"), TVChannel("TV_Channel"),
        FeatureMovieSelection("Feature_MovieSelection"), MovieCard("MovieCard"),
    }

    enum class PersonCardSelectionName(val eventValue: String) {
        BestMovies("best_movies"), Filmography("filmography"), Director("director"),
        OnlineMovies("online_movies"),
    }

    /**
     * Together with RemoteMode, PlayerPlayMode and PlayerContentType, this feeds the three
     * Player.Content methods as a required, non-null value.
     */
    enum class Orientation(val eventValue: String) {
        Horizontal("horizontal"), Vertical("vertical"),
    }

    enum class RemoteMode(val eventValue: String) {
        Disabled("disabled"), ScreenCastExtension("screen_cast_extension"),
        ScreenCastMini("screen_cast_mini"),
    }

    enum class PlayerUsageType(val eventValue: String) {
        Gesture("gesture"), Button("button"),
    }

    enum class PlayerPlayMode(val eventValue: String) {
        Online("online"), Offline("offline"),
    }

    enum class PlayerContentType(val eventValue: String) {
        Film("film"), Episode("episode"), InteractiveVod("interactive_vod"),
        LiveChannel("live_channel"), LiveTranslation("live_translation"),
        TvChannel("tv_channel"), Trailer("trailer"), ChildLock("child_lock"),
    }

    enum class PlayerSourceControl(val eventValue: String) {
        MainScreen("main_screen"), PipScreen("pip_screen"),
        NotificationScreen("notification_screen"), Headset("headset"), Keyboard("keyboard"),
    }

    enum class RewindType(val eventValue: String) {
        DoubleTap("double_tap"), ProgressBar("progress_bar"), RewindButton("rewind_button"),
    }

    enum class VideoGravityMode(val eventValue: String) {
        AspectFit("aspect_fit"), AspectFill("aspect_fill"),
    }

    /**
     * Each constant name drops the decimal point that its value keeps. For example, X125 sends
     * x1.25 and X05 sends x0.5.
     */
    enum class VideoSpeed(val eventValue: String) {
        X025("x0.25"), X05("x0.5"), X075("x0.75"), X1("x1"),
        X125("x1.25"), X15("x1.5"), X175("x1.75"), X2("x2"),
    }

    enum class SkipButtonType(val eventValue: String) {
        Intro("intro"), Recap("recap"), Credits("credits"), NextEpisode("next_episode"),
    }

    enum class SkipButtonActivation(val eventValue: String) {
        ByUser("by_user"), ByTimer("by_timer"),
    }

    enum class PlayerImpressionEntity(val eventValue: String) { WatchNext("WatchNext") }
    enum class WatchNextUsageType(val eventValue: String) { Timer("timer"), Click("click") }
    enum class WatchNextCancelationEntityType(val eventValue: String) {
        UiButton("ui_button"), BackButton("back_button"), DownButton("down_button"),
    }

    enum class SuggestType(val eventValue: String) {
        AllResults("all_results"), OttResults("ott_results"),
    }

    enum class SearchMode(val eventValue: String) { Typing("typing"), Voice("voice") }
    enum class SelectionImpressionEntity(val eventValue: String) { MovieIcon("MovieIcon") }
    enum class ShopOfferEntityTypes(val eventValue: String) {
        Upsale("Upsale"), Promoblock("Promoblock"),
    }

    enum class ShopImpressionEntityV2(val eventValue: String) {
        Feature("Feature"), SelectionMovieIcon("Selection_MovieIcon"),
        UpsaleMovieIcon("Upsale_MovieIcon"), Promoblock("Promoblock"),
    }

    /**
     * ShopImpressionEntityV2 has these three values plus Promoblock, with identical strings for
     * the shared ones.
     */
    enum class ShopImpressionEntity(val eventValue: String) {
        Feature("Feature"), SelectionMovieIcon("Selection_MovieIcon"),
        UpsaleMovieIcon("Upsale_MovieIcon"),
    }

    /**
     * The lowercase type name is kept as is. Its values mix snake-free camelCase, such as
     * textStub, with plain lowercase words.
     */
    enum class paymentMethod(val eventValue: String) {
        Native("native"), Inapp("inapp"), TextStub("textStub"),
    }

    /**
     * The values come in set and unset pairs for each of bookmark, seen and not interesting, and
     * they are sent in camelCase.
     */
    enum class ContentMarkType(val eventValue: String) {
        Bookmarked("bookmarked"), Unbookmarked("unbookmarked"),
        MarkedAsSeen("markedAsSeen"), UnmarkedAsSeen("unmarkedAsSeen"),
        MarkedAsNotInteresting("markedAsNotInteresting"),
        UnmarkedAsNotInteresting("unmarkedAsNotInteresting"),
    }

    /**
     * Used only by trackSmartHubShowed under the key openedBy.
     */
    enum class SmarthubOpenedBy(val eventValue: String) {
        Click("click"), Timer("timer"),
    }

    enum class SportUuidType(val eventValue: String) {
        Sport("sport"), SportTeam("sport_team"), SportCompetition("sport_competition"),
        TvChannel("tv_channel"), None("none"),
    }

    enum class SportEventState(val eventValue: String) {
        Announce("announce"), Live("live"), Record("record"), Unknown("unknown"),
    }

    /**
     * Has the same five values in the same order as TvAuthQrErrorType, but the two are distinct
     * types.
     */
    enum class TvAuthu421odeErrorType(val eventValue: String) {
        NetworkError("network_error"), BackendError("backend_error"), AppError("app_error"),
        ParserError("parser_error"), UnknownError("unknown_error"),
    }

    enum class TvAuthQrErrorType(val eventValue: String) {
        NetworkError("network_error"), BackendError("backend_error"), AppError("app_error"),
        ParserError("parser_error"), UnknownError("unknown_error"),
    }

    enum class ApplicationLinkNavigatedTo(val eventValue: String) {
        SearchTabScreen("search_tab_screen"), MoviesFilter("movies_filter"),
        MovieList("movie_list"), PersonCardScreen("person_card_screen"),
        CinemaShowtimeScreen("cinema_showtime_screen"), FilmShowtimeScreen("film_showtime_screen"),
        MovieCardScreen("movie_card_screen"), MoviePhotoScreen("movie_photo_screen"),
        MovieRatingScreen("movie_rating_screen"), SerialStructureScreen("serial_structure_screen"),
        PlayerScreen("player_screen"), ProfileScreen("profile_screen"),
        PaymentScreen("payment_screen"), AuthScreen("auth_screen"),
        MediaTabScreen("media_tab_screen"), PremieresScreen("premieres_screen"),
        InCinemaTodayScreen("in_cinema_today_screen"), StoriesScreen("stories_screen"),
        DigitalReleasesScreen("digital_releases_screen"), PostScreen("post_screen"),
        PostListScreen("post_list_screen"), NewTrailersScreen("new_trailers_screen"),
        HdTabScreen("hd_tab_screen"), DownloadsScreen("downloads_screen"),
        DiscountsScreen("discounts_screen"), MyMoviesScreen("my_movies_screen"),
        ShopScreen("shop_screen"), ShowcaseScreen("showcase_screen"),
        SelectionScreen("selection_screen"), MusicTab("music_tab"),
        MusicPlayerScreen("music_player_screen"), WebviewScreen("webview_screen"),
        KpGoProfileScreen("kp_go_profile_screen"), BookmarksScreen("bookmarks_screen"),
        PurchasesScreen("purchases_screen"), NewProfileScreen("new_profile_screen"),
        Cashback("cashback"), SupportChat("support_chat"), Launch("launch"),
        SportScreen("sport_screen"), SportTeamScreen("sport_team_screen"),
        SportCompetitionScreen("sport_competition_screen"),
        SportSelectionScreen("sport_selection_screen"), Browser("browser"),
    }

    enum class AuthNavigatedTo(val eventValue: String) { TvAuthScreen("tv_auth_screen") }

    enum class CommunicationsNavigatedTo(val eventValue: String) { Link("link") }

    enum class MovieCardNavigatedTo(val eventValue: String) {
        MovieDescriptionScreen("movie_description_screen"),
        SerialStructureScreen("serial_structure_screen"),
        MovieReviewScreen("movie_review_screen"),
        MovieReviewListScreen("movie_review_list_screen"),
        MovieRatingScreen("movie_rating_screen"), PostScreen("post_screen"),
        PostListScreen("post_list_screen"), MovieTriviaScreen("movie_trivia_screen"),
        MovieTriviaListScreen("movie_trivia_list_screen"),
        MovieAwardsScreen("movie_awards_screen"), BoxOfficeScreen("box_office_screen"),
        PersonCardScreen("person_card_screen"), MovieGalleryScreen("movie_gallery_screen"),
        MoviePhotoScreen("movie_photo_screen"),
        MovieCardSelectionScreen("movie_card_selection_screen"),
        MovieFoldersScreen("movie_folders_screen"),
        MovieListCategory("movie_list_category"), PaymentScreen("payment_screen"),
        ScreenCasting("screen_casting"), StatusSystemScreen("status_system_screen"),
    }

    /**
     * This and the other paired NavigatedV2To and NavigatedV3To enums below repeat
     * movie_card_screen and player_screen as separate types. A value from one cannot be passed
     * where another is expected.
     */
    enum class MovieCardMoviePreviewImpressionNavigatedV2To(val eventValue: String) {
        MovieCardScreen("movie_card_screen"), PlayerScreen("player_screen"),
    }

    enum class MyMoviesMovieImpressionNavigatedV2To(val eventValue: String) {
        MovieCardScreen("movie_card_screen"), PlayerScreen("player_screen"),
    }

    enum class OnboardingWelcomeNavigatedTo(val eventValue: String) {
        OnboardingWelcomeScreen("onboarding_welcome_screen"),
        OnboardingPlusScreen("onboarding_plus_screen"), AuthScreen("auth_screen"),
        MyMoviesScreen("my_movies_screen"), Link("link"),
    }

    enum class PlayerNavigatedV3To(val eventValue: String) {
        ScreenCasting("screen_casting"), SerialStructureScreen("serial_structure_screen"),
        TvProgramScreen("tv_program_screen"),
    }

    /**
     * The From and To enums here share player_screen and trailer_player_screen, and the To enum
     * adds movie_card_screen.
     */
    enum class PlayerWatchNextNavigatedV2From(val eventValue: String) {
        PlayerScreen("player_screen"), TrailerPlayerScreen("trailer_player_screen"),
    }

    enum class PlayerWatchNextNavigatedV2To(val eventValue: String) {
        PlayerScreen("player_screen"), TrailerPlayerScreen("trailer_player_screen"),
        MovieCardScreen("movie_card_screen"),
    }

    enum class ProfileNavigatedV2To(val eventValue: String) {
        Cashback("cashback"), LicenseAgreementScreen("license_agreement_screen"),
        SupportScreen("support_screen"), SupportChat("support_chat"),
        NewProfileScreen("new_profile_screen"), AuthScreen("auth_screen"),
        SettingsScreen("settings_screen"), MovieFoldersScreen("movie_folders_screen"),
        PersonFoldersScreen("person_folders_screen"), PurchasesScreen("purchases_screen"),
        DownloadsScreen("downloads_screen"), SearchHistoryScreen("search_history_screen"),
        AllProfilesScreen("all_profiles_screen"),
    }

    enum class SearchSuggestNavigatedV2To(val eventValue: String) {
        GlobalSearchResult("global_search_result"),
        SearchResultCategory("search_result_category"),
    }

    enum class ShopMovieImpressionWithPriceNavigatedV3To(val eventValue: String) {
        MovieCardScreen("movie_card_screen"), PlayerScreen("player_screen"),
    }

    enum class ShopMovieImpressionNavigatedV3To(val eventValue: String) {
        MovieCardScreen("movie_card_screen"), PlayerScreen("player_screen"),
    }

    /**
     * The sport navigation enums share several strings, such as player_screen and
     * sport_player_stub, but each one allows a different subset.
     */
    enum class SportWindowItemNavigatedTo(val eventValue: String) {
        PlayerScreen("player_screen"), SportTeamScreen("sport_team_screen"),
        SportCompetitionScreen("sport_competition_screen"),
        SportPlayerStub("sport_player_stub"), SportSelectionScreen("sport_selection_screen"),
    }

    enum class SportCompetitionWindowItemNavigatedTo(val eventValue: String) {
        PlayerScreen("player_screen"), SportPlayerStub("sport_player_stub"),
        SportTeamScreen("sport_team_screen"),
    }

    enum class SportEventWindowItemNavigatedFrom(val eventValue: String) {
        SportPlayerStub("sport_player_stub"), PlayerScreen("player_screen"),
    }

    enum class SportEventWindowItemNavigatedTo(val eventValue: String) {
        PlayerScreen("player_screen"), SportTeamScreen("sport_team_screen"),
        SportCompetitionScreen("sport_competition_screen"),
        SportPlayerStub("sport_player_stub"),
    }

    enum class SportEventMultiselectionNavigatedFrom(val eventValue: String) {
        SportPlayerStub("sport_player_stub"), PlayerScreen("player_screen"),
    }

    enum class SportSelectionSelectionItemNavigatedTo(val eventValue: String) {
        PlayerScreen("player_screen"), SportPlayerStub("sport_player_stub"),
    }

    enum class SportTeamWindowItemNavigatedTo(val eventValue: String) {
        PlayerScreen("player_screen"), SportPlayerStub("sport_player_stub"),
    }

    /**
     * Defines which tab-bar destinations can be sent. Adding a tab means adding a constant here
     * with its exact sent string.
     */
    enum class TabBarNavigatedTo(val eventValue: String) {
        MyMoviesScreen("my_movies_screen"), ShopScreen("shop_screen"),
        BookmarksScreen("bookmarks_screen"), PurchasesScreen("purchases_screen"),
        MovieCatalogScreen("movie_catalog_screen"), SeriesCatalogScreen("series_catalog_screen"),
        SearchTabScreen("search_tab_screen"), ProfileScreen("profile_screen"),
        SportScreen("sport_screen"), PlayerScreen("player_screen"),
        MusicTab("music_tab"),
    }

    /**
     * The code and QR screens named here each navigate on through their own single-value enum,
     * TvAuthCodeNavigatedTo or TvAuthQrNavigatedTo.
     */
    enum class TvAuthNavigatedTo(val eventValue: String) {
        TvAuthCodeScreen("tv_auth_code_screen"), TvAuthQrScreen("tv_auth_qr_screen"),
    }

    enum class TvAuthCodeNavigatedTo(val eventValue: String) {
        TvAuthBotScreen("tv_auth_bot_screen"),
    }

    enum class TvAuthQrNavigatedTo(val eventValue: String) {
        TvAuthBotScreen("tv_auth_bot_screen"),
    }

    /**
     * tvEventId, vsid and psid may be null. Their keys are still put into the map with a null
     * value, so the sink always sees all seven keys.
     */
    fun showChannelControl(
        channelName: String, channelId: String, tvEventId: String?,
        vsid: String?, psid: String?, openedBy: PlayerTVChannelesOpenedBy,
    ) {
        sendEvent("ChannelControl.Showed", buildMap {
            put("channelName", channelName); put("channelId", channelId)
            put("tvEventId", tvEventId); put("vsid", vsid); put("psid", psid)
            put("openedBy", openedBy.eventValue)
            // Version 1 with the default empty interfaces gives {"event": {"version": 1},
            // "interfaces": {}}.
            put("_meta", buildMeta(version = 1))
        })
    }

    /**
     * Unlike showChannelList, this method requires vsid and psid to be non-null.
     */
    fun selectCategory(
        categoryName: String, categoryId: String, vsid: String,
        psid: String, position: Int,
    ) {
        sendEvent("ChannelList.Category.Selected", buildMap {
            put("categoryName", categoryName); put("categoryId", categoryId)
            // The position is sent as decimal text with no range check, so 0 becomes "0" and a
            // negative index such as -1 is sent as "-1".
            put("vsid", vsid); put("psid", psid); put("position", position.toString())
            put("_meta", buildMeta(version = 1))
        })
    }

    /**
     * All four identifiers are non-null here, unlike the nullable vsid and psid in
     * showChannelControl.
     */
    fun showChannelList(categoryName: String, categoryId: String, vsid: String, psid: String) {
        sendEvent("ChannelList.Showed", buildMap {
            put("categoryName", categoryName); put("categoryId", categoryId)
            put("vsid", vsid); put("psid", psid)
            put("_meta", buildMeta(version = 1))
        })
    }

    /** Builds the `_meta` block: the event schema version and the versions of its interfaces. */
    fun createMeta(version: Int, interfaces: Map<String, Any?> = emptyMap()) = buildMeta(version, interfaces)

    /**
     * Delegates with the same arguments, so createMeta, makeMeta and buildMeta return equal maps
     * for equal inputs.
     */
    fun makeMeta(version: Int, interfaces: Map<String, Any?> = emptyMap()) = buildMeta(version, interfaces)

    /**
     * Builds a fresh two-key map on each call, and the interfaces key is present even when the map
     * is empty. For example, buildMeta(2, {"Player.General": {"version": 1}}) gives {"event":
     * {"version": 2}, "interfaces": {"Player.General": {"version": 1}}}.
     */
    fun buildMeta(version: Int, interfaces: Map<String, Any?> = emptyMap()): Map<String, Any?> =
        buildMap {
            // The version stays an Int inside the nested map. It is not turned into text the way
            // position and autoShowed are.
            put("event", buildMap { put("version", version) })
            put("interfaces", interfaces)
        }

    /**
     * This and the next two marketing methods differ only in the event name and build the same
     * page and _meta payload.
     */
    fun trackRegularSubsSucceed(page: MarketingSubscriptionPage) {
        sendEvent("Marketing.RegularSubs.Succeed", buildMap {
            put("page", page.eventValue); put("_meta", buildMeta(version = 1))
        })
    }

    fun trackSubscriptionSucceed(page: MarketingSubscriptionPage) {
        sendEvent("Marketing.Subscription.Succeed", buildMap {
            put("page", page.eventValue); put("_meta", buildMeta(version = 1))
        })
    }

    fun trackTrialSubsSucceed(page: MarketingSubscriptionPage) {
        sendEvent("Marketing.TrialSubs.Succeed", buildMap {
            put("page", page.eventValue); put("_meta", buildMeta(version = 1))
        })
    }

    /**
     * All ten values are required and non-null. Enum arguments are sent as their eventValue, and
     * the ids and manifestUrl are passed through unchanged.
     */
    @Suppress("LongParameterList")
    fun trackPlayerContentFinished(
        orientation: Orientation, remoteMode: RemoteMode, vsid: String,
        psid: String, filmId: String, contentId: String, channelId: String,
        manifestUrl: String, playMode: PlayerPlayMode, contentType: PlayerContentType,
    ) {
        sendEvent("Player.Content.Finished", buildMap {
            put("orientation", orientation.eventValue); put("remoteMode", remoteMode.eventValue)
            put("vsid", vsid); put("psid", psid); put("filmId", filmId)
            put("contentId", contentId); put("channelId", channelId)
            put("manifestUrl", manifestUrl); put("playMode", playMode.eventValue)
            put("contentType", contentType.eventValue)
            // Schema version 2 declares the Player.General interface at version 1. The three
            // Player.Content methods use identical meta, so a version bump must be applied to all
            // three.
            put("_meta", buildMeta(version = 2, interfaces = buildMap {
                put("Player.General", buildMap { put("version", 1) })
            }))
        })
    }

    /**
     * Builds the same payload and meta as trackPlayerContentFinished and differs only in the event
     * name.
     */
    @Suppress("LongParameterList")
    fun trackPlayerContentPrepared(
        orientation: Orientation, remoteMode: RemoteMode, vsid: String,
        psid: String, filmId: String, contentId: String, channelId: String,
        manifestUrl: String, playMode: PlayerPlayMode, contentType: PlayerContentType,
    ) {
        sendEvent("Player.Content.Prepared", buildMap {
            put("orientation", orientation.eventValue); put("remoteMode", remoteMode.eventValue)
            put("vsid", vsid); put("psid", psid); put("filmId", filmId)
            put("contentId", contentId); put("channelId", channelId)
            put("manifestUrl", manifestUrl); put("playMode", playMode.eventValue)
            put("contentType", contentType.eventValue)
            put("_meta", buildMeta(version = 2, interfaces = buildMap {
                put("Player.General", buildMap { put("version", 1) })
            }))
        })
    }

    /**
     * Builds the same payload and meta as the two methods above. A key added to one must be added
     * to all three to keep them aligned.
     */
    @Suppress("LongParameterList")
    fun trackPlayerContentStarted(
        orientation: Orientation, remoteMode: RemoteMode, vsid: String,
        psid: String, filmId: String, contentId: String, channelId: String,
        manifestUrl: String, playMode: PlayerPlayMode, contentType: PlayerContentType,
    ) {
        sendEvent("Player.Content.Started", buildMap {
            put("orientation", orientation.eventValue); put("remoteMode", remoteMode.eventValue)
            put("vsid", vsid); put("psid", psid); put("filmId", filmId)
            put("contentId", contentId); put("channelId", channelId)
            put("manifestUrl", manifestUrl); put("playMode", playMode.eventValue)
            put("contentType", contentType.eventValue)
            put("_meta", buildMeta(version = 2, interfaces = buildMap {
                put("Player.General", buildMap { put("version", 1) })
            }))
        })
    }

    /**
     * The flag is sent as the text "true" or "false", not as a Boolean value.
     */
    fun trackProfileShowed(autoShowed: Boolean) {
        sendEvent("Profile.Showed", buildMap {
            put("autoShowed", autoShowed.toString()); put("_meta", buildMeta(version = 1))
        })
    }

    /**
     * The method takes no from or to arguments, because this event always records a move from the
     * player screen to the channel list screen.
     */
    @Suppress("LongParameterList")
    fun trackSmartHubCategoryNavigated(
        channelName: String, channelId: String, vsid: String, psid: String,
        categoryName: String, categoryId: String, position: Int,
    ) {
        sendEvent("SmartHub.Category.Navigated", buildMap {
            put("channelName", channelName); put("channelId", channelId)
            put("vsid", vsid); put("psid", psid)
            put("categoryName", categoryName); put("categoryId", categoryId)
            put("position", position.toString())
            // These destination strings are fixed here rather than taken from a NavigatedTo enum,
            // so changing them means editing this line.
            put("from", "player_screen"); put("to", "channel_list_screen")
            put("_meta", buildMeta(version = 1))
        })
    }

    /**
     * vsid and psid may be null and are then sent as null-valued keys, while channelName and
     * channelId are required.
     */
    fun trackSmartHubShowed(
        channelName: String, channelId: String, vsid: String?,
        psid: String?, openedBy: SmarthubOpenedBy,
    ) {
        sendEvent("SmartHub.Showed", buildMap {
            put("channelName", channelName); put("channelId", channelId)
            put("vsid", vsid); put("psid", psid)
            put("openedBy", openedBy.eventValue); put("_meta", buildMeta(version = 1))
        })
    }

    /**
     * Passes the map straight to sendEvent and adds no _meta block. Callers who need one must put
     * it in params themselves, for example through buildMeta.
     */
    fun trackEvent(eventName: String, params: Map<String, Any?>) = sendEvent(eventName, params)

    /**
     * Merges three sources in a fixed order and sends the result. Later sources overwrite earlier
     * ones on a shared key, so global parameters override event parameters and session parameters
     * override both.
     */
    fun sendEvent(eventName: String, params: Map<String, Any?>) {
        // Copying into a new HashMap leaves the caller's params map unchanged. It also means the
        // sink receives the keys in no defined order.
        val out = HashMap<String, Any?>()
        out += params
        // A global key that matches an event key replaces the event's value.
        out += globalParams.evgenInfo.params
        // The session parameters are applied last and take precedence over everything else. For
        // example, an event vsid of a meets a session vsid of b, and b is sent.
        out += sessionParams.value.params
        // This call is not wrapped in any error handling, so an exception thrown by the sink
        // propagates to whichever event method called sendEvent.
        sink.trackEvent(eventName, out)
    }
}
