/*
 * Same shape as ImageResult, but its list holds SingleCommon entries instead.
 */
package trade.intelligence.scanning.matrix.scan.data

data class ImageSingleResult(
    var log_id : Long,
    var result_num : Int,
    var result : List<SingleCommon>
)
