package ru.syreno.domain.viewmodel.personalcontent

import ru.syreno.domain.viewmodel.BaseViewModel

/**
 * All three BaseViewModel arguments are null, so no schedulers are supplied.
 */
internal class PersonalContentViewModel protected constructor() :
    BaseViewModel(null, null, null)
