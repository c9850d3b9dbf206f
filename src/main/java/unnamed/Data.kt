/*
 * Holds one immutable record that keeps separate image and URL strings per platform, plus an
 * attach property of type Attach and an untyped keyword.
 */
package unnamed

/**
 * All sixteen properties are non-null vals, so every value must be supplied at construction.
 */
data class Data(
    val add_time: String,
    val attach: Attach,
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
