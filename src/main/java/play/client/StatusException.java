/*
 * ApiException subtype built only from a Status, so its message is always "code: text".
 */
package play.client;

import com.google.android.gms.common.api.Status;

public final class StatusException extends ApiException {

	public StatusException(Status status) {
		super(status);
	}
}
