package export

/**
 * Marks a member exported under the given name.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY)
annotation class ExportedName(val name: String)
