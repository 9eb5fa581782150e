package scope;

public final class QueryFlags extends MaskBase {

    QueryFlags() {
    }

    public static final int mask;

    static {
        int k = ShareImageEvent.allMask;
        int j = ShareImageEvent.otherExcludedMask;
        int i = ShareImageEvent.excludedMask;


        int base = k;

        // Clears every bit held in either excluded mask. For example, all 0b1111 with excluded
        // 0b0011 gives 0b1100.
        base &= ~(i | j);
        mask = base;
    }


    @Override
    public final int getMask() {
        return mask;
    }

    public static final QueryFlags instance = new QueryFlags();
}
