/*
 * Checked exception that turns a Play services Status into the message "code: text"; the other
 * constructors pass a message or a cause straight through.
 */
package play.client;

import com.google.android.gms.common.api.Status;

/** Exception carrying a failed {@link Status}. */
public class ApiException extends Exception {
  private static String describe(final Status status) {
    int statusCode = status.getStatusCode();
    String statusMessage = status.getStatusMessage() != null ? status.getStatusMessage() : "";
    // Capacity 13 covers the longest int code plus ": ". For example, code 8 with message Timeout
    // gives "8: Timeout", and a null message gives "8: ".
    return new StringBuilder(13 + statusMessage.length()).append(statusCode).append(": ")
        .append(statusMessage).toString();
  }

  public ApiException(Status status) {
    super(describe(status));
  }
  public ApiException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
public ApiException(Throwable throwable) {
    super(throwable);
  }
}
