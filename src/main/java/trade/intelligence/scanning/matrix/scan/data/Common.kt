/*
 * Scored keyword entry; root and wineNameCn default to empty strings when omitted.
 */
package trade.intelligence.scanning.matrix.scan.data

data class Common(
    var score : Float,
    var root : String = "",
    var keyword : String,
    var wineNameCn : String = ""
)
