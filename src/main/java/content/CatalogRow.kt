package content

/**
 * A row of the music catalog: its entities in display order, with the id and the "from" value that
 * reports of plays started from it carry. The catalog screen reads it as a ContentSection (id,
 * title, the "from" value as subtitle, entities()).
 */
interface CatalogRow : ContentSection {
    val rowId: String
    val typeForFrom: String
    val entities: List<CatalogEntity>
}
