/*
 * Declares an empty class with no state or behaviour.
 */
package com.tellenix.ui

class UiPlaceholder {
}
