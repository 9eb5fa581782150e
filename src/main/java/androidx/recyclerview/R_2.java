/*
 * Holds generated Android resource identifiers for the RecyclerView library, grouped by resource
 * type into nested holders of static int fields. The attr, dimen and id holders each map a name to
 * one resource id. The styleable holder pairs an attribute array with index constants into it, so
 * code reading the RecyclerView attribute set can find each value by position.
 */
package androidx.recyclerview;

public final class R_2 {
  private R_2() {}

  public static final class attr {
    public static int fastScrollEnabled = 0x7f0402c5;
    public static int fastScrollHorizontalThumbDrawable = 0x7f0402c6;
    public static int fastScrollHorizontalTrackDrawable = 0x7f0402c7;
    public static int fastScrollVerticalThumbDrawable = 0x7f0402c8;
    public static int fastScrollVerticalTrackDrawable = 0x7f0402c9;
    public static int layoutManager = 0x7f0403be;
    public static int recyclerViewStyle = 0x7f0405e9;
    public static int reverseLayout = 0x7f0405f6;
    public static int spanCount = 0x7f0406a8;
    public static int stackFromEnd = 0x7f0406d8;

    private attr() {}
  }

  public static final class dimen {
    public static int fastscroll_default_thickness = 0x7f0707a5;
    public static int fastscroll_margin = 0x7f0707a6;
    public static int fastscroll_minimum_range = 0x7f0707a7;
    public static int item_touch_helper_max_drag_scroll_per_frame = 0x7f0707c2;
    public static int item_touch_helper_swipe_escape_max_velocity = 0x7f0707c3;
    public static int item_touch_helper_swipe_escape_velocity = 0x7f0707c4;

    private dimen() {}
  }

  public static final class id {
    public static int item_touch_helper_previous_elevation = 0x7f0a0306;

    private id() {}
  }

  public static final class styleable {
    /**
     * Ascending list of attribute ids that are read together as the RecyclerView attribute set.
     * The entries from index 3 onward repeat the attr ids above in order, from fastScrollEnabled
     * through stackFromEnd. recyclerViewStyle is not included.
     */
    public static int[] RecyclerView = {
      0x010100c4, 0x010100eb, 0x010100f1, 0x7f0402c5, 0x7f0402c6,
      0x7f0402c7, 0x7f0402c8, 0x7f0402c9, 0x7f0403be, 0x7f0405f6,
      0x7f0406a8, 0x7f0406d8
    };
    /**
     * Each constant is a position in the RecyclerView array, so reordering or inserting array
     * entries means renumbering these. For example, RecyclerView_layoutManager is 8 because the
     * layoutManager id sits at index 8.
     */
    public static int RecyclerView_android_orientation = 0;
    public static int RecyclerView_android_clipToPadding = 1;
    public static int RecyclerView_android_descendantFocusability = 2;
    public static int RecyclerView_fastScrollEnabled = 3;
    public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
    public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
    public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;
    public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;
    public static int RecyclerView_layoutManager = 8;
    public static int RecyclerView_reverseLayout = 9;
    public static int RecyclerView_spanCount = 10;
    public static int RecyclerView_stackFromEnd = 11;

    private styleable() {}
  }
}
