package trade.intelligence.scanning.matrix.scan.data;

/** The codes of a translate answer: the server's success code, a failed session check, and any other failure. */
public enum TranslateResultCode {
    SUCCESS(0),
    SESSION_CHICK_ERROR(601),
    OTHERS(-1);

    private final int code;

    TranslateResultCode(int code) {
        this.code = code;
    }

    public int getCODE() {
        return code;
    }
}
