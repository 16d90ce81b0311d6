/*
 * Holds a private log tag string visible only within this file.
 */
package com.norrato.main.classcourse

private const val TAG = "ClassCourseFragment"
