package trade.intelligence.scanning.matrix.base.scan

/** What a scan recognises. */
enum class ResultType {
    TYPE_COMMON,
    TYPE_CAR,
    TYPE_FRUIT,
    TYPE_ANIMAL,
    TYPE_LOGO,
    TYPE_QR_CODE,
    TYPE_WORD_WRITE_PHOTO,
}
