package app.sdk.core.account.login;

/** Login listener given to AccountManager's builder; the default one adds nothing. */
public class LoginHelper {
}
