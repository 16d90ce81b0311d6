/*
 * Declares a log tag string that only code in this file can read.
 */
package com.tellenix.ixbebex.live.live

private const val logTag = "直播间事件"
