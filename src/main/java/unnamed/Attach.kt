/*
 * Immutable data class of mostly string fields, with equality, hashCode, copy and component
 * functions generated from them.
 */
package unnamed

data class Attach(
    val brand_name: String,
    val buildtime: String,
    val category: Any,
    val direct_store: String,
    val industry_child_id: String,
    val industry_child_name: String,
    val industry_id: String,
    val industry_name: String,
    val join_store: String,
    val m_search_list_img: String,
    val max_money: String,
    val message_num: String,
    val min_money: String,
    val paystate: String,
    val search_list_img: String,
    val show_1831: Int,
    val show_1831_img: String,
    val tag: Any
)
