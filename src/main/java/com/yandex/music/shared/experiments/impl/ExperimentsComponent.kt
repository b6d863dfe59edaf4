/*
 * Defers building Experiments until experimentsLazy is first read, then reuses that single
 * instance.
 */
package com.yandex.music.shared.experiments.impl

import app.experiments.ExperimentsDependencies
import app.experiments3.Experiments2

class ExperimentsComponent(dependencies: ExperimentsDependencies) {

    val experimentsLazy: Lazy<Experiments2> = lazy { Experiments(dependencies) }
}
