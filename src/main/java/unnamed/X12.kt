/*
 * Immutable record of ids, title, description and a non-null Any keyword.
 */
package unnamed

data class X12(
    val description: String,
    val id: String,
    val keyword: Any,
    val target_id: String,
    val title: String
)
