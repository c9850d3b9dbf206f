/*
 * Wraps one X12X value in a field named 12, which Kotlin accepts only backtick-quoted.
 */
package unnamed

data class AdGroup(
    val `12`: X12X
)
