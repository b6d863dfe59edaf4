/*
 * Turns Authorizer listener callbacks into a cold Flow of users: the listener is registered when
 * collection starts and removed once the collector stops. userFlow emits getCurrentUser() first,
 * then each value the callback listener reports.
 */
package com.yandex.music.sdk.authorizer

import app.music.authorizer.Authorizer
import app.music.authorizer.AuthorizerListener
import app.music.authorizer.UserCallbackListener
import com.yandex.music.sdk.authorizer.data.User
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun Authorizer.provideEmittingListenerFlow(
    listenerProvider: ((User?) -> Unit) -> AuthorizerListener
): Flow<User?> =
    callbackFlow {
        // trySend does not suspend, so a value is dropped if the channel buffer is full.
        val listener = listenerProvider { emission -> trySend(emission) }

        addListener(listener)
        awaitClose {
            removeListener(listener)
        }
    }

fun Authorizer.userFlow(): Flow<User?> =
    provideEmittingListenerFlow { reporter ->
        // The current user is reported before the listener is created
        reporter(getCurrentUser())
        UserCallbackListener(reporter)
    }
