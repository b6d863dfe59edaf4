package com.yandex.passport.ui.dialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The answer to a sign-in request that the accept dialogs ask about. It is scoped to the host
 * activity, which reads [answer] after the dialog is gone.
 */
class AuthViewModel : ViewModel() {

    enum class Answer { ACCEPTED, DECLINED, CANCELLED }

    val answer: MutableLiveData<Answer> = MutableLiveData()

    fun accept() = answer.postValue(Answer.ACCEPTED)

    fun decline() = answer.postValue(Answer.DECLINED)

    fun cancel() = answer.postValue(Answer.CANCELLED)
}
