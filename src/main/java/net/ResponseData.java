/*
 * Wraps a response body as bytes. The byte constructor sets kind 0 and keeps the array. The String
 * constructor sets kind 1 and packs the string into a new 128-byte buffer, one byte per character
 * at even offsets. getText and asString decode the buffer as UTF-8. toJson parses that text.
 * toString returns the text only for kind 0.
 */
package net;

import org.json.JSONObject;

public final class ResponseData {
    public final int kind;
    public final byte[] bytes;

    public ResponseData(String newHashCode) {
        this.kind = 1;
        this.bytes = new byte[128];
        int length = newHashCode.length();
        // A string of 32 or more characters throws IllegalArgumentException.
        com.google.common.base.Preconditions.checkArgument(length < 32);
        // Zeroes from just past the last character slot up to 64. For "ab", that is indexes 6 to
        // 63.
        java.util.Arrays.fill(this.bytes, (newHashCode.length() + 1) * 2, 64, (byte) 0);
        int length2 = newHashCode.length();
        int i = 0;
        while (i < length2) {
            byte[] buffer = this.bytes;
            char charAt = newHashCode.charAt(i);
            // Keeps only the low 8 bits of each char. "ab" puts 'a' at index 0 and 'b' at index 2,
            // with zeros between.
            buffer[i * 2] = (byte) charAt;
            i++;
        }
    }

  public final JSONObject toJson() {
    try {
      return new JSONObject(getText());
    } catch (Throwable e) {
      // A JSONException from parsing is thrown unchecked, although toJson declares no checked
      // exception.
      throw sneakyThrow(e);
    }
  }

  public final String getText() {
    // Decodes every byte of the array, so a kind 1 body also includes its zero bytes.
    return new String(bytes, java.nio.charset.StandardCharsets.UTF_8);
  }

  /** The body as text; the cloud callbacks parse it as JSON. */
  public final String asString() {
    return getText();
  }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                return getText();
            default:
                // Kind 1 falls back to Object.toString, that is, the class name and hash.
                return super.toString();
        }
    }

    public ResponseData(byte[] data) {
        this.kind = 0;
        this.bytes = data;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
