package model

/**
 * One tab of the wrong-question book: the category title and its number of wrong questions.
 */
data class TopicTypeCategory(val title: String, val count: Int)
