package app.client.main.core.common;

/** Resource id constants. */
public final class DividerIds {
    public static final int dividerColorId = 2131689651;
}
