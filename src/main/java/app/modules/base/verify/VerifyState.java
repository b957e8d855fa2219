/*
 * Defines the states of the verification flow as implementations of one marker interface.
 * IdleState, ReadyState and PreLoginPendingState carry no data and are used as single shared
 * instances, so they compare by identity. ErrorState and PreLoginResultState carry an SDK result
 * code and message and compare by value. VerifyStateStore starts in IdleState, and
 * VerifyInitializer moves it through the other states.
 */
package app.modules.base.verify;

import feature.host.main.app.setup.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public interface VerifyState {

    final class IdleState implements VerifyState {
        public static final IdleState INSTANCE = new IdleState();
    }

    final class ErrorState implements VerifyState {
        /**
         * Result code from the SDK init callback when init did not succeed.
         */
        public final int code;

        public final String message;

        public ErrorState(int code, String message) {
            Intrinsics.checkNotNullParameter(message, StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.code = code;
            this.message = message;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ErrorState)) {
                return false;
            }
            ErrorState that = (ErrorState) other;
            if (this.code != that.code) {
                return false;
            }
            // Two errors are equal only when both code and message match.
            if (!Intrinsics.areEqual(this.message, that.message)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines both fields: for code 2 and a message hash of 10 the result is 2 * 31 + 10
            // = 72, and large values wrap around in int arithmetic.
            return this.code * 31 + this.message.hashCode();
        }

        @Override
        public String toString() {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.code + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.message + ")";
        }
    }

    final class PreLoginPendingState implements VerifyState {
        public static final PreLoginPendingState INSTANCE = new PreLoginPendingState();
    }

    final class ReadyState implements VerifyState {
        public static final ReadyState INSTANCE = new ReadyState();
    }

    final class PreLoginResultState implements VerifyState {
        /**
         * Code and message passed to the pre-login callback.
         */
        public final int code;

        public final String message;

        public PreLoginResultState(int code, String message) {
            Intrinsics.checkNotNullParameter(message, StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.code = code;
            this.message = message;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof PreLoginResultState)) {
                return false;
            }
            PreLoginResultState that = (PreLoginResultState) other;
            if (this.code != that.code) {
                return false;
            }
            if (!Intrinsics.areEqual(this.message, that.message)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Uses the same formula as ErrorState, so equal code and message give equal hashes
            // across the two types, while equals still tells them apart.
            return this.code * 31 + this.message.hashCode();
        }

        @Override
        public String toString() {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.code + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.message + ")";
        }
    }
}
