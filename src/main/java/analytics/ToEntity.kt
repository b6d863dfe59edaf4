package analytics

import app.analytics.SelectionTypeMapper
import ru.syreno.analytics.evgen.EvgenAnalytics
import ru.syreno.data.model.selections.SelectionType

// The impression entity a selection of this type is reported as; null for types without one.
fun SelectionType.toEntity(): EvgenAnalytics.SelectionImpressionEntity? = SelectionTypeMapper.toEntity(this)
