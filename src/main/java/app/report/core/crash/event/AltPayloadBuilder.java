/*
 * Declares a subclass of PayloadBuilder that adds and overrides nothing.
 */
package app.report.core.crash.event;

import app.core.stats.crash.event.PayloadBuilder;

public class AltPayloadBuilder extends PayloadBuilder {
}
