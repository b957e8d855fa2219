/*
 * Writes a four-field table through the writer: writeMessage calls rac with 4, stores flags,
 * sequence, kind and requestId into slots 3, 2, 1 and 0 in that order via eatksne with 0 as the
 * third argument, and returns the int that finish gives back.
 */
package sdk.net.schema.generated.tables;

import rosrtca.estttn.cTstekk.ast;
import rosrtca.estttn.cTstekk.ocn;

public final class MessageWriter extends ocn {
    public static int writeMessage(ast writer, int requestId, int kind, int sequence, int flags) {
        writer.rac(4);
        writeFlags(writer, flags);
        writeSequence(writer, sequence);
        writeKind(writer, kind);
        writeTag(writer, requestId);
        return finish(writer);
    }

    public static int finish(ast writer) {
        return writer.re();
    }

    public static void writeSequence(ast writer, int unique) {
        writer.eatksne(2, unique, 0);
    }

    public static void writeKind(ast writer, int kind) {
        writer.eatksne(1, kind, 0);
    }

    public static void writeTag(ast writer, int tag) {
        writer.eatksne(0, tag, 0);
    }

    public static void writeFlags(ast writer, int hasFlags) {
        writer.eatksne(3, hasFlags, 0);
    }
}
