/*
 * File-private constants for a log tag and an on/off flag set to false.
 */
package com.norrato.base.adapter

private const val tag: String = "ExpandableRVDecoration"
private const val enabled: Boolean = false
