/*
 * Holds one X12 in property `12`; backticks permit the numeric name.
 */
package unnamed

data class ListAd(
    val `12`: X12
)
