@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.bitwise

import kotlin.internal.InlineOnly

/**
 * Provides bitwise operations.
 * These operations are defined for Byte and Short.
 */

/** Performs a bitwise AND operation between the two values. */
@SinceKotlin("1.1")
@InlineOnly
public inline infix fun Byte.andByte(other: Byte): Byte { return (this.toInt() and other.toInt()).toByte() }

/** Performs a bitwise AND operation between the two values. */
@SinceKotlin("1.1")
@InlineOnly
public inline infix fun Short.andShort(other: Short): Short { return (this.toInt() and other.toInt()).toShort() }

/** Inverts the bits in this value. */
@SinceKotlin("1.1")
@InlineOnly
public inline fun Byte.invByte(): Byte { return this.toInt().inv().toByte() }

/** Inverts the bits in this value. */
@SinceKotlin("1.1")
@InlineOnly
public inline fun Short.invShort(): Short { return this.toInt().inv().toShort() }

/** Performs a bitwise OR operation between the two values. */
@SinceKotlin("1.1")
@InlineOnly
public inline infix fun Byte.orByte(other: Byte): Byte { return (this.toInt() or other.toInt()).toByte() }

/** Performs a bitwise OR operation between the two values. */
@SinceKotlin("1.1")
@InlineOnly
public inline infix fun Short.orShort(other: Short): Short { return (this.toInt() or other.toInt()).toShort() }

/** Performs a bitwise XOR operation between the two values. */
@SinceKotlin("1.1")
@InlineOnly
public inline infix fun Byte.xorByte(other: Byte): Byte { return (this.toInt() xor other.toInt()).toByte() }

/** Performs a bitwise XOR operation between the two values. */
@SinceKotlin("1.1")
@InlineOnly
public inline infix fun Short.xorShort(other: Short): Short { return (this.toInt() xor other.toInt()).toShort() }
