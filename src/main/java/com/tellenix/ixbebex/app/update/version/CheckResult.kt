/*
 * The three outcomes of a version check: a newer version, already current, or a failed request.
 */
package com.tellenix.ixbebex.app.update.version

sealed class CheckResult {
    class NewVersion(val version: AppVersion) : CheckResult()
    object UpToDate : CheckResult()
    object NetworkError : CheckResult()
}
