package api

import app.dto2.DashboardItemDto

/**
 * The stations of the radio dashboard. Only its List supertype is read: the radio API's converter
 * factory keys the stations' parser under it.
 */
abstract class DashboardApi : List<DashboardItemDto>
