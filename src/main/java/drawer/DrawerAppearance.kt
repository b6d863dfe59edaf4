package drawer

/**
 * How the navigation drawer looks over the page: the default look, or hidden behind a header the
 * page shows in full.
 */
data class DrawerAppearance(val isDefault: Boolean)
