package trade.intelligence.scanning.matrix.base.scan

/**
 * What a scan recognises. The AI counting types carry the counting engine's scan type (the model it counts with);
 * [isAi] tells them from the cloud-recognition types.
 */
enum class ResultType(val scanType: Int = 1, private val ai: Boolean = false) {
    TYPE_COMMON,
    TYPE_CAR,
    TYPE_FRUIT,
    TYPE_ANIMAL,
    TYPE_LOGO,
    TYPE_QR_CODE,
    TYPE_WORD_WRITE_PHOTO,
    TYPE_MULTIPLE_BODY,
    TYPE_VEGETABLES,
    TYPE_RED_WINE,
    TYPE_FOOD,
    TYPE_PLANT,
    TYPE_FLOWER,
    TYPE_WORD_NET_PHOTO,
    TYPE_WORD_COMMON,
    TYPE_TRANSLATE,
    TYPE_COMMON_SIGN,

    // AI counting: pipes, bars, timber, ... (engineering) and pills, buttons, characters, ... (life)
    TYPE_GANGGUAN(1, true),
    TYPE_FANGGUAN(2, true),
    TYPE_TUOYUANGUAN(3, true),
    TYEP_GANGJIN(4, true),
    TYPE_LUNKOU(5, true),
    TYPE_PANKOUHENGGAN(6, true),
    TYEP_FANGMU(7, true),
    TYEP_YUANMU(8, true),
    TYPE_ZHUZAI(9, true),
    TYPE_ZIFU_HANZI(10, true),
    TYPE_ZHUQIAN(11, true),
    TYPE_NIUKOU(12, true),
    TYPE_XIANGYAN_ZHENGBAO(13, true),
    TYEP_YAOWAN_KELI(14, true),
    TYPE_BULIAOJUAN(15, true),
    TYPE_HANTIAO(16, true),
    TYPE_KUAICHAIJIA(17, true),
    ;

    /** True for the AI counting types (counted on the device, not by the cloud recognition). */
    fun isAi(): Boolean = ai
}
