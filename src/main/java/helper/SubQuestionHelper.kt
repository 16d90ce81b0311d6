package helper

/**
 * 共用题干的子题：preTestSubject 为同组子题 id 的逗号列表
 */
object SubQuestionHelper {
    private fun ids(preTestSubject: String?): List<Int> =
        preTestSubject?.split(",")?.mapNotNull { it.trim().toIntOrNull() } ?: emptyList()

    fun getSubQuestionCount(preTestSubject: String?, subQuestionId: Int): Int =
        if (subQuestionId == 0) 0 else ids(preTestSubject).size

    fun getSubQuestionIndex(preTestSubject: String?, subQuestionId: Int): Int =
        if (subQuestionId == 0) 0 else ids(preTestSubject).indexOf(subQuestionId).coerceAtLeast(0)

    fun formatText(text: String?): String = text?.trim() ?: ""
}
