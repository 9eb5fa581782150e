package filter;

/**
 * Base of the filters that compare or combine (Nitrite's NitriteFilter, as far as these copies use it):
 * a Filter with no state of its own.
 */
public abstract class BaseFilter implements Filter {
}
