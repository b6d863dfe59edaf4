package content

import station.StationId

/**
 * A radio station of the catalog's dashboard, with its colour and the ids that plays from it report.
 */
interface CatalogStation {
    val id: StationId
    val title: String
    val colorInt: Int
    val fromId: String
    val dashboardId: String
}
