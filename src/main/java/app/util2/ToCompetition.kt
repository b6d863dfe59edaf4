package app.util2

import app.sport.SportSelection

/** The competition of a loaded competition page, the first of its (competition, logo, background) triple. */
fun Triple<*, *, *>.toCompetition(): SportSelection.CompetitionSelection? = first as? SportSelection.CompetitionSelection
