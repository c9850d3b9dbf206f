/*
 * Mirrors X12's fields, yet as a separate type it never equals X12.
 */
package unnamed

data class X12X(
    val description: String,
    val id: String,
    val keyword: Any,
    val target_id: String,
    val title: String
)
