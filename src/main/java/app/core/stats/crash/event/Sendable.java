/*
 * Single-method contract for an event that sends itself, implemented by AbstractSendable.
 */
package app.core.stats.crash.event;

public interface Sendable {
    void send();
}
