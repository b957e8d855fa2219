/*
 * Declares an abstract type with no members of its own.
 */
package app.sdk.core.account.login;

public abstract class ServiceProvider {
}
