package com.yandex.passport.core.ui.domik

import com.yandex.passport.internal.preferences.ExperimentsSchema
import com.yandex.passport.internal.ui.domik.AuthTrack

/**
 * A sign-in track together with the experiments in force, for the screens whose look depends on
 * both.
 */
class TrackWithExperiments(val track: AuthTrack, val experimentsSchema: ExperimentsSchema)
