package content

/**
 * A radio station of the catalog's dashboard, with its colour and the ids that plays from it report.
 * The catalog screen reads it as a ContentItem (id() the station, getId() its "type:tag", the colour
 * as count and the "from" id as subtitle).
 */
interface CatalogStation : ContentItem {
    val colorInt: Int
    val fromId: String
    val dashboardId: String
}
