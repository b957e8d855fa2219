package feature.config.remote.model.entry;

/** The customer-service contact shown to the user. */
public class ContactInfoConfig {
    public final String contact;

    public ContactInfoConfig(String contact) {
        this.contact = contact;
    }
}
