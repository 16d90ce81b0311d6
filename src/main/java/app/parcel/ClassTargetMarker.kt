/*
 * Marks classes; BINARY retention keeps it in compiled class files but hides it from reflection.
 */
package app.parcel

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS)
annotation class ClassTargetMarker // not @Retention(SOURCE)
