/*
 * Declares an empty class with no members or behaviour.
 */
package com.norrato.main

class MainPlaceholder
