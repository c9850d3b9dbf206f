/*
 * Immutable record of one entry's ids, titles, descriptions, string flags and per-platform image
 * and URL strings, plus an AttachX.
 */
package unnamed

/**
 * All fields are non-null; keyword is typed Any, so it accepts any non-null value.
 */
data class DataGroup(
    val add_time: String,
    val attach: AttachX,
    val description: String,
    val detail_description: String,
    val detail_title: String,
    val id: String,
    val img_andriod: String,
    val img_ios: String,
    val is_show: String,
    val keyword: Any,
    val name: String,
    val target_id: String,
    val title: String,
    val type: String,
    val url_andriod: String,
    val url_ios: String
)
