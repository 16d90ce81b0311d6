package com.norrato.main.home

/** The label of the past-papers entry on the home tab. */
object YearsTopicUtils {
    fun getYearsTopicString(): String = "历年真题"
}
