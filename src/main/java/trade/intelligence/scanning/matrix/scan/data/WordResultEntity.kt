package trade.intelligence.scanning.matrix.scan.data

/**
 * 文字识别结果
 *     日志id	log_id	uint64	产生的log的id
 * 	words_result_num	uint32	识别结果数，表示words_result的元素个数
 * 	words_result	array(object)	定位和识别结果数组
 */
data class WordResultEntity(
    val log_id: Long?,
    val words_result: List<WordsResult>?,
    val words_result_num: Int?,
    val error_code: Int?,
    val language: Int?
)
