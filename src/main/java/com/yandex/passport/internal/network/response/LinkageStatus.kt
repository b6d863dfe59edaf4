package com.yandex.passport.internal.network.response

/** Whether an account is linked to another, may be linked, or may not. */
enum class LinkageStatus { LINKED, ALLOWED, DENIED }
