/*
 * Declares a log prefix constant that is private to this file.
 */
package com.tellenix.ixbebex.home.alllive

private const val logPrefix = "全部课表数据---->"
