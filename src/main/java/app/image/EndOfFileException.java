/*
 * Checked IOException with a fixed message, thrown by ByteBufferReader when a byte read finds
 * nothing left.
 */
package app.image;

import java.io.IOException;

public final class EndOfFileException extends IOException {

    public EndOfFileException() {
        super("Unexpectedly reached end of a file");
    }
}
