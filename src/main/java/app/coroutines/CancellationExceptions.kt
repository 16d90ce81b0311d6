/*
 * Builds cancellation exceptions that carry a cause; the Suppress lets both helpers use the
 * compiler-internal InlineOnly, so calls are always inlined.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutines

import java.util.concurrent.CancellationException
import kotlin.internal.InlineOnly

@SinceKotlin("1.4")
@InlineOnly
inline fun createCancellationException(message: String, cause: Throwable): CancellationException =
    CancellationException(message).also { it.initCause(cause) }

/**
 * A null cause gives a null message and a null cause.
 */
@SinceKotlin("1.4")
@InlineOnly
inline fun createCancellationExceptionFromCause(cause: Throwable?): CancellationException =
    CancellationException(cause?.toString()).also { it.initCause(cause) }

@SinceKotlin("1.4")
internal fun reserved() {}
