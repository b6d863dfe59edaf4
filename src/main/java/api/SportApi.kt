/*
 * Declares the sport endpoints for showcases, event lists, single events and paged selections.
 * Every call takes an API version, a serviceId and a list of supported item types, and wraps the
 * parsed model in an Observable Response.
 */
package api

import app.sport.SportCollection
import app.sport.SportEvents
import app.sport.SportSelection
import io.reactivex.Observable
import http.GET
import http.Path
import http.Query
import retrofit2.Response
import ru.syreno.data.model.sport.SportItem
import ru.syreno.data.model.sport.SportItemsModel

interface SportApi {
    /**
     * Three methods share the showcase path. Each sends its own id as showcaseId and only the
     * parsed model differs, so the caller must pick the method that matches the kind of showcase.
     */
    @GET("v{apiVer}/sport/showcase")
    fun getShowcaseByCompetition(
            @Path("apiVer") apiVer: Int,
            @Query("showcaseId") competitionId: String,
            @Query("serviceId") serviceId: Int,
            @Query("supportedItemTypes") supportedItemTypes: List<String>
    ): Observable<Response<SportSelection.CompetitionSelection>>

    @GET("v{apiVer}/sport/showcase")
    fun getShowcase(
        @Path("apiVer") apiVer: Int,
        @Query("serviceId") serviceId: Int,
        @Query("showcaseId") showcaseId: String,
        @Query("supportedItemTypes") supportedItemTypes: List<String>
    ): Observable<Response<SportSelection.MainSelection>>

    /**
     * Because of encoded = true, contentIds goes into the URL as given, so the caller must supply
     * it already joined and escaped.
     */
    @GET("v{apiVer}/sport/events-list")
    fun getEventsList(
        @Path("apiVer") apiVer: Int,
        @Query("serviceId") serviceId: Int,
        @Query("contentIds", encoded = true) contentIds: String,
        @Query("supportedItemTypes") supportedItemTypes: List<String>
    ): Observable<Response<SportEvents>>

    @GET("v{apiVer}/sport/showcase")
    fun getShowcaseByTeam(
        @Path("apiVer") apiVer: Int,
        @Query("showcaseId") teamId: String,
        @Query("serviceId") serviceId: Int,
        @Query("supportedItemTypes") supportedItemTypes: List<String>
    ): Observable<Response<SportSelection.TeamSelection>>

    @GET("v{apiVer}/sport/events/{contentId}")
    fun getSportEvent(
        @Path("apiVer") apiVer: Int,
        @Path("contentId") contentId: String,
        @Query("serviceId") serviceId: Int,
        @Query("supportedItemTypes") supportedItemTypes: List<String>
    ): Observable<Response<SportItem.Event>>

    /**
     * Paging uses limit and offset; with limit 20, offset 40 asks for the third page.
     */
    @GET("v{apiVer}/sport/selections/promo")
    fun getPromoSelections(
            @Path("apiVer") apiVer: Int,
            @Query("serviceId") serviceId: Int,
            @Query("showcaseId") showcaseId: String,
            @Query("limit") limit: Int,
            @Query("offset") offset: Int,
            @Query("supportedItemTypes") supportedItemTypes: List<String>
    ): Observable<Response<SportCollection.PromosCollection>>

    /**
     * This path is also used by getSelectionEditorials, which parses the same request shape into
     * editorial items instead of events.
     */
    @GET("v{apiVer}/sport/selections/{selection_id}")
    fun getSelectionItems(
            @Path("apiVer") apiVer: Int,
            @Path("selection_id") selectionId: String,
            @Query("serviceId") serviceId: Int,
            @Query("showcaseId") showcaseId: String,
            @Query("limit") limit: Int,
            @Query("offset") offset: Int,
            @Query("supportedItemTypes") supportedItemTypes: List<String>
    ): Observable<Response<SportEvents>>

    @GET("v{apiVer}/sport/selections/{selection_id}")
    fun getSelectionEditorials(
            @Path("apiVer") apiVer: Int,
            @Path("selection_id") selectionId: String,
            @Query("serviceId") serviceId: Int,
            @Query("showcaseId") showcaseId: String,
            @Query("limit") limit: Int,
            @Query("offset") offset: Int,
            @Query("supportedItemTypes") supportedItemTypes: List<String>
    ): Observable<Response<SportItemsModel.Editorials>>

}
