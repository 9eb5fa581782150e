/*
 * Result variant wrapping one FeedItemBean with value semantics: two instances are equal when
 * their items are equal, the hash is the item's, and toString prints Success(value=item).
 */
package app.ui2;

import com.seldevex.v.ui.details.FeedItemBean;

public final class SuccessResult extends Result {
        public final FeedItemBean item;

        public SuccessResult(FeedItemBean feedItemBean) {
            this.item = feedItemBean;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SuccessResult)) {
                return false;
            }
            SuccessResult successResult = (SuccessResult) other;
            // item is dereferenced directly, so a null item throws NullPointerException here and
            // in hashCode.
            if (!this.item.equals(successResult.item)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            return this.item.hashCode();
        }

        @Override
        public final String toString() {
            return "Success(value=" + this.item + ")";
        }
    }
