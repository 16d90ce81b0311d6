/*
 * Declares an empty final class with no fields or methods.
 */
package com.norrato.hukao;

public final class HuKaoMarker {
}
