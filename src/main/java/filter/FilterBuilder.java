/*
 * Creates equality filters for one field name: of stores the name, and equalTo pairs it with a
 * value in a new EqualsFilter.
 */
package filter;

public final class FilterBuilder {
    public String fieldName;

    // The built instance is not kept.
    static {
        of("$");
    }

    public static FilterBuilder of(String fieldName){
        FilterBuilder out = new FilterBuilder();
        out.fieldName = fieldName;
        return out;
    }
    public final EqualsFilter equalTo(String other){
        return new EqualsFilter(fieldName, other);
    }
}
