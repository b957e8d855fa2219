/*
 * Groups Common entries with a log_id and a separately stored result_num count.
 */
package trade.intelligence.scanning.matrix.scan.data

data class ImageResult(
    var log_id : Long,
    var result_num : Int,
    var result : List<Common>
)
