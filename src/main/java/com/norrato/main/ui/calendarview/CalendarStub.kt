/*
 * Declares an empty class with no members or behavior.
 */
package com.norrato.main.ui.calendarview

class CalendarStub
