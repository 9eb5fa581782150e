/*
 * A SpannableStringBuilder marked Serializable, with no fields or methods of its own.
 */
package app.textlayout;

import android.text.SpannableStringBuilder;

import java.io.Serializable;

public final class SerializableSpannable extends SpannableStringBuilder implements Serializable {
}
