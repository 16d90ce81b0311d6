package title

/**
 * The title the past-paper list and its wrong-question tab show.
 */
object TitleProvider {
    @JvmStatic
    fun getTitle(): String = "历年真题"
}
