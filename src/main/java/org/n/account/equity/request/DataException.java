/*
 * Checked exception that carries an integer error code and a message string, which can be read or
 * changed after construction. The message is kept in its own field rather than passed to the
 * Exception constructor. getErrorMessage and toString report it, not getMessage.
 */
package org.n.account.equity.request;

import feature.host.main.app.setup.StringDecoder;

public final class DataException extends Exception {
   public int errorCode;
   public String errorMessage;

   /**
    * Chains to the message constructor first and then stores the code. With the single-argument
    * form the code stays 0.
    */
   public DataException(int errorCode, String errorMessage) {
      this(errorMessage);
      this.errorCode = errorCode;
   }

   public DataException(String errorMessage) {
      super();
      this.errorMessage = errorMessage;
   }

   public final int getErrorCode() {
      return this.errorCode;
   }

   public final String getErrorMessage() {
      return this.errorMessage;
   }

   public final void setErrorCode(int errorCode) {
      this.errorCode = errorCode;
   }

   public final void setErrorMessage(String errorMessage) {
      this.errorMessage = errorMessage;
   }

   /**
    * Joins the code and message between decoded text pieces.
    */
   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(StringDecoder.decode(new byte[0], new byte[0]));
      builder.append(this.errorCode);
      builder.append(StringDecoder.decode(new byte[0], new byte[0]));
      builder.append(this.errorMessage);
      builder.append(StringDecoder.decode(new byte[0], new byte[0]));
      return builder.toString();
   }
}
