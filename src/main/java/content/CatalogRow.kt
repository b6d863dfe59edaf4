package content

/**
 * A row of the music catalog: its entities in display order, with the id and the "from" value that
 * reports of plays started from it carry.
 */
interface CatalogRow {
    val rowId: String
    val typeForFrom: String
    val title: String?
    val entities: List<CatalogEntity>
}
