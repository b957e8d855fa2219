/*
 * Unchecked exception whose message is built from the registrant name, which Messages.validate
 * checks first and Messages.format then formats.
 */
package quiver.trade.service.registrant;

import feature.host.main.app.setup.StringDecoder;

import common.messages.util.Messages;

/**
 * Thrown when a service cannot be found.
 */
public final class ServiceNotFoundException extends RuntimeException {
  public ServiceNotFoundException(final String registrant) {
    super(validateAndFormat(registrant));
  }

  /**
   * Static because it runs inside the super(...) argument, before the instance exists.
   */
  private static String validateAndFormat(final String registrant) {
    Messages.validate(registrant, StringDecoder.decode(new byte[]{}, new byte[]{}));
    return Messages.format(registrant, StringDecoder.decode(new byte[]{}, new byte[]{}));
  }
}
