package paysdk.app.common.model.config;

/** A WeChat Pay order as the billing backend created it: app id (orderId), partner (subject), prepay id (tradeNo), channel. */
public final class AppConfig {
    private final String orderId;
    private final String subject;
    private final String tradeNo;
    private final String channel;

    public AppConfig(String orderId, String subject, String tradeNo, String channel) {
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
