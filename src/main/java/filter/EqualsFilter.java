/*
 * Matches a document whose value at key deep-equals a given value, and defines equality, hashing
 * and text form over the key, the value and the resolved flag. matches takes the document from the
 * pair's second element. resolveValue sets resolved once it sees a non-null value, and equals,
 * hashCode and toString all call it, so that flag can change as the filter is used.
 */
package filter;

import org.dizitart.no2.common.tuples.Pair;

import org.dizitart.no2.collection.Document;

import org.dizitart.no2.common.util.ObjectUtils;

public final class EqualsFilter extends BaseFilter {

    public String key;
    public Object value;
    public boolean resolved = false;

    public EqualsFilter(String field, String value){
        this.key = field;
        this.value = value;
    }

    @Override
    public boolean matches(Pair pair) {
        // The pair's second element is cast to Document; any other type throws ClassCastException.
        Document obj = ((Document) pair.getSecond());
        return ObjectUtils.deepEquals(obj.get(key), resolveValue());
    }

    /**
     * Returns value unchanged on every path; its only effect is to set resolved the first time the
     * value is non-null.
     */
    public final Object resolveValue() {
        if (this.resolved) {
            return value ;
        }
        final Object resolved = value;
        if (resolved == null) {
            return null;
        }

        this.resolved = true;
        return resolved;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof EqualsFilter)) return false;
        final EqualsFilter other = (EqualsFilter)o;
        if (!super.equals(o)) {
            return false;
        }
        // resolved is compared before either filter's resolveValue runs below, so one filter that
        // has matched and one that has not can differ here even with equal key and value.
        if (resolved != other.resolved) {
            return false;
        }
        Object this$field = this.key;
        final Object other$field = other.key;
        if (this$field == null) {
            if (other$field != null) {
                return false;
            }
        }
        else if (!this$field.equals(other$field)) {
            return false;
        }
        final Object this$value = this.resolveValue();
        final Object other$value = other.resolveValue();
        if (this$value == null) {
            if (other$value != null) {
                return false;
            }
        }
        else if (!this$value.equals(other$value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        final Object $value = this.resolveValue();
        // resolveValue has run just above, so a non-null value always adds 79 and a null value
        // always adds 97.
        result = result * 59 + (this.resolved ? 79 : 97);
        final Object $field = this.key;
        result = result * 59 + (($field == null) ? 43 : $field.hashCode());
        result = result * 59 + (($value == null) ? 43 : $value.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Example: key age and value 30 give (age == 30); a null value prints as null.
        return "(" + key + " == " + resolveValue() + ")";
    }
}
