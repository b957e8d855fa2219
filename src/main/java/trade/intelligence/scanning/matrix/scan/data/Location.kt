/*
 * Rectangle of Int values, taken positionally as width, top, left, height.
 */
package trade.intelligence.scanning.matrix.scan.data

data class Location(
    var width : Int,
    var top : Int,
    var left : Int,
    var height : Int
)
