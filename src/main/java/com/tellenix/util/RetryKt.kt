package com.tellenix.util

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

/**
 * 重试方法
 * T 必须要是非空类型，如果要支持可为空类型必须把T : Any去掉，但是这样会变成java调用方法
 * 会变成 public final <T extends java.lang.Object> java.lang.Object retry(int tryCount,@NotNull Duration delayDuration,@NotNull Function1<? super kotlin.coroutines.Continuation<? super T>,? extends java.lang.Object> action,@NotNull Continuation<? super T>)
 * T 没有extend任何类型，不能得出action能不能返回null，方法能不能返回null，所以干脆T必须是非空类型
 * @param tryCount 尝试次数，默认3次
 * @param delayDuration 每次尝试之间的时间，默认0.5秒
 * @param action 具体的逻辑
 * @return Result<T>
 */
suspend fun <T : Any> retry(tryCount: Int = 3, delayDuration: Duration = 0.5.seconds, action: suspend () -> T): Result<T> {
    // With zero attempts result would stay null.
    require(tryCount > 0)
    var result: Result<T>? = null
    repeat(tryCount) {
        //没有错误或者没有成功继续尝试
        if (result == null || result!!.isFailure) {
            // 执行成功的话，result 会被累积当前的结果
            result = runCatching { action() }

        } else {
            // This only skips the current iteration, so after a success the remaining iterations
            // end here and no further delays run.
            return@repeat
        }
        delay(delayDuration.inWholeMilliseconds)
    }
    // The check above guarantees at least one attempt ran, so this is never null.
    return requireNotNull(result) { "Error result is null" }
}

suspend fun <T : Any> retryOrFail(
    tryCount: Int = 3,
    delayDuration: Duration = 0.5.seconds,
    action: suspend () -> T) {
    // Throws the exception from the last attempt once every attempt has failed.
    retry(tryCount, delayDuration, action).getOrThrow()
}
