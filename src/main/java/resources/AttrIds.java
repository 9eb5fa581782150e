/*
 * Static tables of attribute resource ids, one int array per group. Within each array the ids
 * ascend, which Android's styled-attribute lookup needs of any array passed to it.
 */
package resources;

public abstract class AttrIds {
   /**
    * final fixes only the array references; callers can still change the elements.
    */
   public static final int[] listAttrs = new int[]{2130968661, 2130969469, 2130970163, 2130970639, 2130970687};
   public static final int[] chipAttrs = new int[]{2130970058};
   public static final int[] cardAttrs = new int[]{2130970221, 2130970222, 2130970223, 2130970224, 2130970225, 2130970226};
   public static final int[] badgeAttrs = new int[]{2130970220};
   public static final int[] toolbarAttrs = new int[]{2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969058};
   public static final int[] buttonAttrs = new int[]{2130970642, 2130970643, 2130970644, 2130970645, 2130970646, 2130970647, 2130970648, 2130970650, 2130970652};
}
