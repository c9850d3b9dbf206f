/*
 * Holds code, count and msg with lists; data_group nests lists of DataGroup.
 */
package unnamed

data class HotZt(
    val code: Int,
    val count: Int,
    val data: List<Data>,
    val data_group: List<List<DataGroup>>,
    val list_ad: ListAd,
    val list_ad_group: List<AdGroup>,
    val msg: String
)
