package paysdk.app.common.model.config;

/** A WeChat Pay order (pay channel 43): app id (orderId), partner (subject), channel, and the billing backend's order as prepay id (tradeNo). */
public final class AppConfig {
    private final String orderId;
    private final String subject;
    private final String tradeNo;
    private final String channel;

    public AppConfig(String orderId, String subject, String channel, String tradeNo) {
        this.orderId = orderId;
        this.subject = subject;
        this.tradeNo = tradeNo;
        this.channel = channel;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getSubject() {
        return subject;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public String getChannel() {
        return channel;
    }
}
