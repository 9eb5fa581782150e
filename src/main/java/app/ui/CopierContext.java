/*
 * Value holder for one packed color. Its equality, hashing and text form are all delegated to the
 * ComposeCallsKt color helpers.
 */
package app.ui;

import androidx.compose.ui.graphics.Color;

import app.trip.data.CommonUtils;

public final class CopierContext {
    public final long primaryColor;

    public CopierContext(long primaryColor) {
        this.primaryColor = primaryColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CopierContext)) {
            return false;
        }

        CopierContext other = (CopierContext) obj;
        // Two instances are equal only when colorEquals reports their colors equal. hashCode uses
        // the matching colorHashCode, so equal objects hash alike.
        if (!ComposeCallsKt.colorEquals(this.primaryColor, other.primaryColor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return ComposeCallsKt.colorHashCode(this.primaryColor);
    }

    @Override
    public final String toString() {
        // Produces "CopierContext(primaryColor=", then the color's text, then ")".
        return CommonUtils.appendFormat("CopierContext(primaryColor=", ComposeCallsKt.colorToString(this.primaryColor), ")");
    }
}
