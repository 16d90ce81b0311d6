/*
 * Lists exam categories as pairs of numeric code and display label.
 */
package app.util

val categories = listOf(
    Pair(1, "章节练习"),
    Pair(2, "模拟考试"),
    Pair(3, "历年真题"),
    Pair(5, "押题密卷")
)
