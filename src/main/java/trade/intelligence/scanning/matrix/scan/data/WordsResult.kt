/*
 * Holds one recognized text entry; words may be null.
 */
package trade.intelligence.scanning.matrix.scan.data

data class WordsResult(val words: String?)
