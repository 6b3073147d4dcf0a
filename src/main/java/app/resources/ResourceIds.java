/*
 * Holds fixed tables of integer attribute ids: one int array per group, plus int constants that
 * give the position of a single id inside one of those arrays. A caller pairs an array with one of
 * its position constants, so ATTRS_8[ATTRS_8_INDEX_6] yields 2130968688. Nothing is computed. One
 * static initializer assigns every position constant first and then builds all 71 arrays, and no
 * field reads another. Positions are kept by hand, so any edit to an array's contents has to be
 * matched in that array's position constants.
 */
package app.resources;

/**
 * Styleable attribute id arrays, together with the positions of single
 * attributes inside those arrays.
 */
public abstract class ResourceIds {

  /**
   * Each position constant names one array and one slot. The number after ATTRS_ picks the array,
   * and the number after INDEX is exactly the value stored. For example, ATTRS_8_INDEX_6 holds 6
   * and reads ATTRS_8[6], the seventh entry, 2130968688. Every such value shown is below the
   * length of its own array, so none of them can throw ArrayIndexOutOfBoundsException while the
   * arrays keep their current contents. Constants exist only for some slots, not for all of them.
   */
  public static final int ATTRS_8_INDEX_6;
  /**
   * Worked example: ATTRS_10 rows hold 9, 8, 8, 8, 8 and 1 entries, so slot 32 is the eighth entry
   * of the fourth row, and ATTRS_10[ATTRS_10_INDEX_32] is 2130969043.
   */
  public static final int ATTRS_10_INDEX_32;
  public static final int ATTRS_31_INDEX_4;
  public static final int ATTRS_69_INDEX_8;
  /**
   * ATTRS_69[60] is 2130969566. Slots 57 to 59 hold 2130969557 to 2130969559, and slot 60 begins
   * the run 2130969566, 2130969567, 2130969568.
   */
  public static final int ATTRS_69_INDEX_60;
  public static final int ATTRS_8_INDEX_7;
  public static final int ATTRS_10_INDEX_33;
  public static final int ATTRS_31_INDEX_5;
  public static final int ATTRS_69_INDEX_9;
  public static final int ATTRS_69_INDEX_61;
  public static final int ATTRS_8_INDEX_8;
  public static final int ATTRS_10_INDEX_34;
  public static final int ATTRS_31_INDEX_6;
  /**
   * ATTRS_37 has position constants for slots 0 to 4 and 6 to 10. Slot 5, which holds 2130968736,
   * has none, so code that reads that id needs either a new constant or a literal 5.
   */
  public static final int ATTRS_37_INDEX_0;
  /**
   * ATTRS_55 has a single entry, so 0 is its only legal slot; the same holds for ATTRS_21,
   * ATTRS_52, ATTRS_64 and ATTRS_68, which also carry only an INDEX_0 constant.
   */
  public static final int ATTRS_55_INDEX_0;
  public static final int ATTRS_69_INDEX_10;
  public static final int ATTRS_69_INDEX_62;
  public static final int ATTRS_8_INDEX_9;
  public static final int ATTRS_10_INDEX_35;
  public static final int ATTRS_31_INDEX_7;
  public static final int ATTRS_37_INDEX_1;
  public static final int ATTRS_69_INDEX_11;
  /**
   * The ATTRS_69 constants jump from 62 to 65. Slots 63 and 64 hold 2130969616 and 2130969627, and
   * those two ids sit side by side in many other arrays as well.
   */
  public static final int ATTRS_69_INDEX_65;
  public static final int ATTRS_8_INDEX_10;
  public static final int ATTRS_10_INDEX_36;
  public static final int ATTRS_31_INDEX_8;
  public static final int ATTRS_37_INDEX_2;
  public static final int ATTRS_69_INDEX_12;
  public static final int ATTRS_69_INDEX_66;
  public static final int ATTRS_8_INDEX_11;
  public static final int ATTRS_10_INDEX_37;
  public static final int ATTRS_31_INDEX_9;
  public static final int ATTRS_37_INDEX_3;
  public static final int ATTRS_69_INDEX_13;
  public static final int ATTRS_69_INDEX_67;
  public static final int ATTRS_8_INDEX_12;
  public static final int ATTRS_10_INDEX_39;
  public static final int ATTRS_31_INDEX_10;
  public static final int ATTRS_37_INDEX_4;
  public static final int ATTRS_58_INDEX_0;
  public static final int ATTRS_69_INDEX_14;
  public static final int ATTRS_69_INDEX_68;
  public static final int ATTRS_8_INDEX_13;
  public static final int ATTRS_10_INDEX_40;
  public static final int ATTRS_31_INDEX_11;
  public static final int ATTRS_37_INDEX_6;
  public static final int ATTRS_58_INDEX_1;
  public static final int ATTRS_69_INDEX_15;
  public static final int ATTRS_69_INDEX_69;
  public static final int ATTRS_8_INDEX_14;
  public static final int ATTRS_10_INDEX_41;
  public static final int ATTRS_31_INDEX_12;
  public static final int ATTRS_37_INDEX_7;
  public static final int ATTRS_58_INDEX_2;
  public static final int ATTRS_69_INDEX_16;
  public static final int ATTRS_69_INDEX_70;
  public static final int ATTRS_8_INDEX_15;
  public static final int ATTRS_31_INDEX_13;
  public static final int ATTRS_37_INDEX_8;
  public static final int ATTRS_58_INDEX_3;
  public static final int ATTRS_69_INDEX_17;
  public static final int ATTRS_69_INDEX_71;
  public static final int ATTRS_8_INDEX_16;
  public static final int ATTRS_31_INDEX_14;
  public static final int ATTRS_37_INDEX_9;
  public static final int ATTRS_58_INDEX_4;
  public static final int ATTRS_69_INDEX_18;
  public static final int ATTRS_69_INDEX_72;
  public static final int ATTRS_8_INDEX_17;
  public static final int ATTRS_31_INDEX_15;
  public static final int ATTRS_37_INDEX_10;
  public static final int ATTRS_58_INDEX_5;
  public static final int ATTRS_69_INDEX_19;
  public static final int ATTRS_69_INDEX_73;
  public static final int ATTRS_8_INDEX_18;
  public static final int ATTRS_13_INDEX_0;
  public static final int ATTRS_31_INDEX_16;
  public static final int ATTRS_58_INDEX_6;
  public static final int ATTRS_69_INDEX_20;
  public static final int ATTRS_69_INDEX_74;
  public static final int ATTRS_8_INDEX_19;
  public static final int ATTRS_13_INDEX_1;
  public static final int ATTRS_31_INDEX_17;
  public static final int ATTRS_58_INDEX_7;
  public static final int ATTRS_69_INDEX_21;
  public static final int ATTRS_8_INDEX_20;
  public static final int ATTRS_31_INDEX_18;
  public static final int ATTRS_39_INDEX_0;
  public static final int ATTRS_58_INDEX_8;
  public static final int ATTRS_69_INDEX_22;
  /**
   * ATTRS_70 has three entries and a constant for each slot: 0 gives 16842804, 1 gives 2130969041
   * and 2 gives 2130969042.
   */
  public static final int ATTRS_70_INDEX_0;
  public static final int ATTRS_8_INDEX_21;
  public static final int ATTRS_14_INDEX_0;
  public static final int ATTRS_31_INDEX_19;
  public static final int ATTRS_39_INDEX_1;
  public static final int ATTRS_58_INDEX_9;
  public static final int ATTRS_69_INDEX_23;
  public static final int ATTRS_70_INDEX_1;
  public static final int ATTRS_8_INDEX_22;
  public static final int ATTRS_14_INDEX_1;
  /**
   * ATTRS_31 skips slot 20. Slot 19 is 2130969616, slot 20 is 2130969627 with no constant, and
   * slot 21 is 2130969698.
   */
  public static final int ATTRS_31_INDEX_21;
  public static final int ATTRS_39_INDEX_2;
  public static final int ATTRS_69_INDEX_24;
  public static final int ATTRS_70_INDEX_2;
  public static final int ATTRS_8_INDEX_24;
  public static final int ATTRS_14_INDEX_2;
  public static final int ATTRS_31_INDEX_22;
  public static final int ATTRS_39_INDEX_3;
  public static final int ATTRS_69_INDEX_25;
  /**
   * Slot 23 is the last entry of the 24-entry ATTRS_31 (2130969881). A constant above 23 for this
   * array would throw on lookup.
   */
  public static final int ATTRS_31_INDEX_23;
  /**
   * ATTRS_60 and ATTRS_8 start with the same five ids, but their constants are not interchangeable
   * past that point. ATTRS_8_INDEX_5 holds 5, and ATTRS_60[5] is 2130968942, while ATTRS_8[5] is
   * 2130968687. Use only the constants named for the array being read.
   */
  public static final int ATTRS_60_INDEX_2;
  public static final int ATTRS_69_INDEX_26;
  public static final int ATTRS_9_INDEX_0;
  public static final int ATTRS_40_INDEX_0;
  public static final int ATTRS_60_INDEX_3;
  public static final int ATTRS_69_INDEX_27;
  public static final int ATTRS_32_INDEX_0;
  public static final int ATTRS_40_INDEX_1;
  public static final int ATTRS_60_INDEX_4;
  public static final int ATTRS_69_INDEX_28;
  public static final int ATTRS_10_INDEX_0;
  public static final int ATTRS_32_INDEX_1;
  public static final int ATTRS_60_INDEX_5;
  public static final int ATTRS_69_INDEX_29;
  public static final int ATTRS_10_INDEX_1;
  public static final int ATTRS_32_INDEX_2;
  public static final int ATTRS_41_INDEX_0;
  public static final int ATTRS_60_INDEX_6;
  public static final int ATTRS_69_INDEX_30;
  public static final int ATTRS_10_INDEX_3;
  public static final int ATTRS_19_INDEX_0;
  public static final int ATTRS_32_INDEX_3;
  public static final int ATTRS_41_INDEX_1;
  public static final int ATTRS_69_INDEX_31;
  public static final int ATTRS_10_INDEX_4;
  public static final int ATTRS_19_INDEX_1;
  public static final int ATTRS_32_INDEX_4;
  public static final int ATTRS_69_INDEX_32;
  public static final int ATTRS_10_INDEX_5;
  public static final int ATTRS_32_INDEX_5;
  public static final int ATTRS_42_INDEX_0;
  public static final int ATTRS_69_INDEX_33;
  public static final int ATTRS_10_INDEX_6;
  public static final int ATTRS_42_INDEX_1;
  public static final int ATTRS_63_INDEX_0;
  public static final int ATTRS_69_INDEX_34;
  /**
   * ATTRS_1 has a constant for each of its nine slots, 0 to 8. For example,
   * ATTRS_1[ATTRS_1_INDEX_3] is 2130969026.
   */
  public static final int ATTRS_1_INDEX_0;
  public static final int ATTRS_10_INDEX_7;
  public static final int ATTRS_21_INDEX_0;
  public static final int ATTRS_33_INDEX_0;
  public static final int ATTRS_63_INDEX_1;
  public static final int ATTRS_69_INDEX_35;
  public static final int ATTRS_1_INDEX_1;
  public static final int ATTRS_10_INDEX_8;
  /**
   * ATTRS_33 has constants only for slots 0, 2, 4 and 7, which hold 16842766, 2130968764,
   * 2130969613 and 2130969658. Slots 1, 3, 5 and 6 are reachable only through literal indexes.
   */
  public static final int ATTRS_33_INDEX_2;
  public static final int ATTRS_63_INDEX_2;
  public static final int ATTRS_69_INDEX_36;
  public static final int ATTRS_1_INDEX_2;
  public static final int ATTRS_10_INDEX_9;
  public static final int ATTRS_33_INDEX_4;
  public static final int ATTRS_44_INDEX_0;
  public static final int ATTRS_63_INDEX_3;
  public static final int ATTRS_69_INDEX_37;
  public static final int ATTRS_1_INDEX_3;
  public static final int ATTRS_10_INDEX_10;
  public static final int ATTRS_33_INDEX_7;
  public static final int ATTRS_44_INDEX_1;
  public static final int ATTRS_63_INDEX_4;
  public static final int ATTRS_69_INDEX_38;
  public static final int ATTRS_1_INDEX_4;
  public static final int ATTRS_10_INDEX_11;
  public static final int ATTRS_24_INDEX_0;
  public static final int ATTRS_44_INDEX_2;
  public static final int ATTRS_63_INDEX_5;
  public static final int ATTRS_69_INDEX_39;
  public static final int ATTRS_1_INDEX_5;
  public static final int ATTRS_10_INDEX_12;
  public static final int ATTRS_24_INDEX_1;
  /**
   * ATTRS_34 constants start at 1, not 0. Slot 0 (16843277) and slot 6 (2130969518) have no
   * constant, and slot 10 is the last of the eleven entries.
   */
  public static final int ATTRS_34_INDEX_1;
  public static final int ATTRS_44_INDEX_3;
  public static final int ATTRS_63_INDEX_6;
  public static final int ATTRS_69_INDEX_40;
  public static final int ATTRS_1_INDEX_6;
  public static final int ATTRS_10_INDEX_13;
  public static final int ATTRS_24_INDEX_2;
  public static final int ATTRS_34_INDEX_2;
  public static final int ATTRS_44_INDEX_4;
  public static final int ATTRS_63_INDEX_7;
  public static final int ATTRS_69_INDEX_41;
  public static final int ATTRS_1_INDEX_7;
  public static final int ATTRS_10_INDEX_14;
  public static final int ATTRS_34_INDEX_3;
  public static final int ATTRS_63_INDEX_8;
  public static final int ATTRS_69_INDEX_42;
  public static final int ATTRS_1_INDEX_8;
  public static final int ATTRS_10_INDEX_15;
  public static final int ATTRS_34_INDEX_4;
  public static final int ATTRS_45_INDEX_0;
  public static final int ATTRS_63_INDEX_9;
  public static final int ATTRS_69_INDEX_43;
  public static final int ATTRS_10_INDEX_16;
  public static final int ATTRS_34_INDEX_5;
  public static final int ATTRS_45_INDEX_1;
  public static final int ATTRS_69_INDEX_44;
  public static final int ATTRS_10_INDEX_17;
  public static final int ATTRS_34_INDEX_7;
  public static final int ATTRS_45_INDEX_2;
  public static final int ATTRS_64_INDEX_0;
  public static final int ATTRS_69_INDEX_45;
  public static final int ATTRS_3_INDEX_0;
  public static final int ATTRS_10_INDEX_18;
  public static final int ATTRS_34_INDEX_8;
  public static final int ATTRS_69_INDEX_46;
  public static final int ATTRS_3_INDEX_1;
  public static final int ATTRS_10_INDEX_19;
  public static final int ATTRS_34_INDEX_9;
  public static final int ATTRS_69_INDEX_47;
  public static final int ATTRS_3_INDEX_2;
  public static final int ATTRS_10_INDEX_20;
  public static final int ATTRS_30_INDEX_0;
  public static final int ATTRS_34_INDEX_10;
  public static final int ATTRS_47_INDEX_0;
  public static final int ATTRS_69_INDEX_48;
  public static final int ATTRS_10_INDEX_21;
  public static final int ATTRS_30_INDEX_1;
  public static final int ATTRS_47_INDEX_1;
  public static final int ATTRS_69_INDEX_49;
  public static final int ATTRS_10_INDEX_22;
  public static final int ATTRS_30_INDEX_2;
  public static final int ATTRS_35_INDEX_0;
  public static final int ATTRS_47_INDEX_2;
  public static final int ATTRS_68_INDEX_0;
  public static final int ATTRS_69_INDEX_50;
  public static final int ATTRS_10_INDEX_23;
  public static final int ATTRS_30_INDEX_3;
  public static final int ATTRS_35_INDEX_1;
  public static final int ATTRS_47_INDEX_3;
  public static final int ATTRS_69_INDEX_51;
  public static final int ATTRS_10_INDEX_24;
  public static final int ATTRS_30_INDEX_4;
  public static final int ATTRS_35_INDEX_2;
  public static final int ATTRS_47_INDEX_4;
  /**
   * ATTRS_69_INDEX_0 reads 16842766, the smallest id in ATTRS_69, because every array is sorted
   * ascending.
   */
  public static final int ATTRS_69_INDEX_0;
  public static final int ATTRS_69_INDEX_52;
  public static final int ATTRS_10_INDEX_25;
  public static final int ATTRS_30_INDEX_5;
  public static final int ATTRS_35_INDEX_3;
  public static final int ATTRS_69_INDEX_1;
  public static final int ATTRS_69_INDEX_53;
  /**
   * ATTRS_8 constants cover slots 0 to 22 and slot 24. Slot 23, 2130969627, has none, and slot 24,
   * 2130969639, is the last of the 25 entries.
   */
  public static final int ATTRS_8_INDEX_0;
  public static final int ATTRS_10_INDEX_26;
  public static final int ATTRS_30_INDEX_6;
  public static final int ATTRS_35_INDEX_4;
  public static final int ATTRS_69_INDEX_2;
  public static final int ATTRS_69_INDEX_54;
  public static final int ATTRS_8_INDEX_1;
  public static final int ATTRS_10_INDEX_27;
  public static final int ATTRS_35_INDEX_5;
  public static final int ATTRS_69_INDEX_3;
  public static final int ATTRS_69_INDEX_55;
  public static final int ATTRS_8_INDEX_2;
  public static final int ATTRS_10_INDEX_28;
  public static final int ATTRS_31_INDEX_0;
  public static final int ATTRS_35_INDEX_6;
  public static final int ATTRS_69_INDEX_4;
  public static final int ATTRS_69_INDEX_56;
  public static final int ATTRS_8_INDEX_3;
  public static final int ATTRS_10_INDEX_29;
  public static final int ATTRS_31_INDEX_1;
  public static final int ATTRS_35_INDEX_7;
  public static final int ATTRS_69_INDEX_5;
  public static final int ATTRS_69_INDEX_57;
  public static final int ATTRS_8_INDEX_4;
  public static final int ATTRS_10_INDEX_30;
  public static final int ATTRS_31_INDEX_2;
  public static final int ATTRS_35_INDEX_8;
  public static final int ATTRS_52_INDEX_0;
  public static final int ATTRS_69_INDEX_6;
  public static final int ATTRS_69_INDEX_58;
  public static final int ATTRS_8_INDEX_5;
  public static final int ATTRS_10_INDEX_31;
  public static final int ATTRS_31_INDEX_3;
  public static final int ATTRS_35_INDEX_9;
  public static final int ATTRS_69_INDEX_7;
  public static final int ATTRS_69_INDEX_59;

  /**
   * Every array shown lists its ids in strictly ascending order, so no id repeats within one
   * array. The same id can still appear in several arrays; 2130969616 is in ATTRS_7, ATTRS_8 and
   * ATTRS_10, among others. Final fixes only the reference. The elements are one shared instance
   * for every reader, so writing into them would change every later lookup made through the
   * position constants.
   */
  public static final int[] ATTRS_1;
  /**
   * No position constant refers to ATTRS_2. The same is true of ATTRS_4 to ATTRS_7, ATTRS_11,
   * ATTRS_12, ATTRS_15 to ATTRS_18 and several later arrays, whose entries are reached only by a
   * literal index or by scanning the whole array.
   */
  public static final int[] ATTRS_2;
  public static final int[] ATTRS_3;
  public static final int[] ATTRS_4;
  public static final int[] ATTRS_5;
  public static final int[] ATTRS_6;
  public static final int[] ATTRS_7;
  public static final int[] ATTRS_8;
  public static final int[] ATTRS_9;
  public static final int[] ATTRS_10;
  public static final int[] ATTRS_11;
  public static final int[] ATTRS_12;
  public static final int[] ATTRS_13;
  public static final int[] ATTRS_14;
  public static final int[] ATTRS_15;
  public static final int[] ATTRS_16;
  public static final int[] ATTRS_17;
  public static final int[] ATTRS_18;
  public static final int[] ATTRS_19;
  public static final int[] ATTRS_20;
  /**
   * ATTRS_21 holds just 2130968684, which is also ATTRS_19[0]. ATTRS_21_INDEX_0 and
   * ATTRS_19_INDEX_0 therefore read the same id, each from its own array.
   */
  public static final int[] ATTRS_21;
  public static final int[] ATTRS_22;
  public static final int[] ATTRS_23;
  public static final int[] ATTRS_24;
  public static final int[] ATTRS_25;
  public static final int[] ATTRS_26;
  public static final int[] ATTRS_27;
  public static final int[] ATTRS_28;
  public static final int[] ATTRS_29;
  public static final int[] ATTRS_30;
  public static final int[] ATTRS_31;
  public static final int[] ATTRS_32;
  public static final int[] ATTRS_33;
  public static final int[] ATTRS_34;
  public static final int[] ATTRS_35;
  public static final int[] ATTRS_36;
  public static final int[] ATTRS_37;
  public static final int[] ATTRS_38;
  public static final int[] ATTRS_39;
  /**
   * Both ids in ATTRS_40 also appear in ATTRS_37: 2130968736 at slot 5 and 2130969931 at slot 10.
   * ATTRS_40_INDEX_0 and ATTRS_40_INDEX_1 hold 0 and 1, not 5 and 10.
   */
  public static final int[] ATTRS_40;
  public static final int[] ATTRS_41;
  public static final int[] ATTRS_42;
  public static final int[] ATTRS_43;
  public static final int[] ATTRS_44;
  public static final int[] ATTRS_45;
  public static final int[] ATTRS_46;
  public static final int[] ATTRS_47;
  public static final int[] ATTRS_48;
  public static final int[] ATTRS_49;
  public static final int[] ATTRS_50;
  public static final int[] ATTRS_51;
  public static final int[] ATTRS_52;
  public static final int[] ATTRS_53;
  public static final int[] ATTRS_54;
  public static final int[] ATTRS_55;
  public static final int[] ATTRS_56;
  public static final int[] ATTRS_57;
  public static final int[] ATTRS_58;
  public static final int[] ATTRS_59;
  public static final int[] ATTRS_60;
  public static final int[] ATTRS_61;
  public static final int[] ATTRS_62;
  public static final int[] ATTRS_63;
  public static final int[] ATTRS_64;
  public static final int[] ATTRS_65;
  public static final int[] ATTRS_66;
  public static final int[] ATTRS_67;
  public static final int[] ATTRS_68;
  public static final int[] ATTRS_69;
  public static final int[] ATTRS_70;
  public static final int[] ATTRS_71;

  static {
    // The position constants are blank finals assigned here rather than at their declarations, so
    // they are not compile-time constant expressions. Other classes read them at run time, and the
    // first such read initializes this class and builds every array below. For the same reason
    // they cannot be used as case labels in a switch. Java requires each blank final to be
    // assigned exactly once in this block, so a duplicated or skipped assignment is a compile
    // error.
    ATTRS_8_INDEX_6 = 6;
    ATTRS_10_INDEX_32 = 32;
    ATTRS_31_INDEX_4 = 4;
    ATTRS_69_INDEX_8 = 8;
    ATTRS_69_INDEX_60 = 60;
    ATTRS_8_INDEX_7 = 7;
    ATTRS_10_INDEX_33 = 33;
    ATTRS_31_INDEX_5 = 5;
    ATTRS_69_INDEX_9 = 9;
    ATTRS_69_INDEX_61 = 61;
    ATTRS_8_INDEX_8 = 8;
    ATTRS_10_INDEX_34 = 34;
    ATTRS_31_INDEX_6 = 6;
    ATTRS_37_INDEX_0 = 0;
    ATTRS_55_INDEX_0 = 0;
    ATTRS_69_INDEX_10 = 10;
    ATTRS_69_INDEX_62 = 62;
    ATTRS_8_INDEX_9 = 9;
    ATTRS_10_INDEX_35 = 35;
    ATTRS_31_INDEX_7 = 7;
    ATTRS_37_INDEX_1 = 1;
    ATTRS_69_INDEX_11 = 11;
    ATTRS_69_INDEX_65 = 65;
    ATTRS_8_INDEX_10 = 10;
    ATTRS_10_INDEX_36 = 36;
    ATTRS_31_INDEX_8 = 8;
    ATTRS_37_INDEX_2 = 2;
    ATTRS_69_INDEX_12 = 12;
    ATTRS_69_INDEX_66 = 66;
    ATTRS_8_INDEX_11 = 11;
    ATTRS_10_INDEX_37 = 37;
    ATTRS_31_INDEX_9 = 9;
    ATTRS_37_INDEX_3 = 3;
    ATTRS_69_INDEX_13 = 13;
    ATTRS_69_INDEX_67 = 67;
    ATTRS_8_INDEX_12 = 12;
    ATTRS_10_INDEX_39 = 39;
    ATTRS_31_INDEX_10 = 10;
    ATTRS_37_INDEX_4 = 4;
    ATTRS_58_INDEX_0 = 0;
    ATTRS_69_INDEX_14 = 14;
    ATTRS_69_INDEX_68 = 68;
    ATTRS_8_INDEX_13 = 13;
    ATTRS_10_INDEX_40 = 40;
    ATTRS_31_INDEX_11 = 11;
    ATTRS_37_INDEX_6 = 6;
    ATTRS_58_INDEX_1 = 1;
    ATTRS_69_INDEX_15 = 15;
    ATTRS_69_INDEX_69 = 69;
    ATTRS_8_INDEX_14 = 14;
    ATTRS_10_INDEX_41 = 41;
    ATTRS_31_INDEX_12 = 12;
    ATTRS_37_INDEX_7 = 7;
    ATTRS_58_INDEX_2 = 2;
    ATTRS_69_INDEX_16 = 16;
    ATTRS_69_INDEX_70 = 70;
    ATTRS_8_INDEX_15 = 15;
    ATTRS_31_INDEX_13 = 13;
    ATTRS_37_INDEX_8 = 8;
    ATTRS_58_INDEX_3 = 3;
    ATTRS_69_INDEX_17 = 17;
    ATTRS_69_INDEX_71 = 71;
    ATTRS_8_INDEX_16 = 16;
    ATTRS_31_INDEX_14 = 14;
    ATTRS_37_INDEX_9 = 9;
    ATTRS_58_INDEX_4 = 4;
    ATTRS_69_INDEX_18 = 18;
    ATTRS_69_INDEX_72 = 72;
    ATTRS_8_INDEX_17 = 17;
    ATTRS_31_INDEX_15 = 15;
    ATTRS_37_INDEX_10 = 10;
    ATTRS_58_INDEX_5 = 5;
    ATTRS_69_INDEX_19 = 19;
    ATTRS_69_INDEX_73 = 73;
    ATTRS_8_INDEX_18 = 18;
    ATTRS_13_INDEX_0 = 0;
    ATTRS_31_INDEX_16 = 16;
    ATTRS_58_INDEX_6 = 6;
    ATTRS_69_INDEX_20 = 20;
    ATTRS_69_INDEX_74 = 74;
    ATTRS_8_INDEX_19 = 19;
    ATTRS_13_INDEX_1 = 1;
    ATTRS_31_INDEX_17 = 17;
    ATTRS_58_INDEX_7 = 7;
    ATTRS_69_INDEX_21 = 21;
    ATTRS_8_INDEX_20 = 20;
    ATTRS_31_INDEX_18 = 18;
    ATTRS_39_INDEX_0 = 0;
    ATTRS_58_INDEX_8 = 8;
    ATTRS_69_INDEX_22 = 22;
    ATTRS_70_INDEX_0 = 0;
    ATTRS_8_INDEX_21 = 21;
    ATTRS_14_INDEX_0 = 0;
    ATTRS_31_INDEX_19 = 19;
    ATTRS_39_INDEX_1 = 1;
    ATTRS_58_INDEX_9 = 9;
    ATTRS_69_INDEX_23 = 23;
    ATTRS_70_INDEX_1 = 1;
    ATTRS_8_INDEX_22 = 22;
    ATTRS_14_INDEX_1 = 1;
    ATTRS_31_INDEX_21 = 21;
    ATTRS_39_INDEX_2 = 2;
    ATTRS_69_INDEX_24 = 24;
    ATTRS_70_INDEX_2 = 2;
    ATTRS_8_INDEX_24 = 24;
    ATTRS_14_INDEX_2 = 2;
    ATTRS_31_INDEX_22 = 22;
    ATTRS_39_INDEX_3 = 3;
    ATTRS_69_INDEX_25 = 25;
    ATTRS_31_INDEX_23 = 23;
    ATTRS_60_INDEX_2 = 2;
    ATTRS_69_INDEX_26 = 26;
    ATTRS_9_INDEX_0 = 0;
    ATTRS_40_INDEX_0 = 0;
    ATTRS_60_INDEX_3 = 3;
    ATTRS_69_INDEX_27 = 27;
    ATTRS_32_INDEX_0 = 0;
    ATTRS_40_INDEX_1 = 1;
    ATTRS_60_INDEX_4 = 4;
    ATTRS_69_INDEX_28 = 28;
    ATTRS_10_INDEX_0 = 0;
    ATTRS_32_INDEX_1 = 1;
    ATTRS_60_INDEX_5 = 5;
    ATTRS_69_INDEX_29 = 29;
    ATTRS_10_INDEX_1 = 1;
    ATTRS_32_INDEX_2 = 2;
    ATTRS_41_INDEX_0 = 0;
    ATTRS_60_INDEX_6 = 6;
    ATTRS_69_INDEX_30 = 30;
    ATTRS_10_INDEX_3 = 3;
    ATTRS_19_INDEX_0 = 0;
    ATTRS_32_INDEX_3 = 3;
    ATTRS_41_INDEX_1 = 1;
    ATTRS_69_INDEX_31 = 31;
    ATTRS_10_INDEX_4 = 4;
    ATTRS_19_INDEX_1 = 1;
    ATTRS_32_INDEX_4 = 4;
    ATTRS_69_INDEX_32 = 32;
    ATTRS_10_INDEX_5 = 5;
    ATTRS_32_INDEX_5 = 5;
    ATTRS_42_INDEX_0 = 0;
    ATTRS_69_INDEX_33 = 33;
    ATTRS_10_INDEX_6 = 6;
    ATTRS_42_INDEX_1 = 1;
    ATTRS_63_INDEX_0 = 0;
    ATTRS_69_INDEX_34 = 34;
    ATTRS_1_INDEX_0 = 0;
    ATTRS_10_INDEX_7 = 7;
    ATTRS_21_INDEX_0 = 0;
    ATTRS_33_INDEX_0 = 0;
    ATTRS_63_INDEX_1 = 1;
    ATTRS_69_INDEX_35 = 35;
    ATTRS_1_INDEX_1 = 1;
    ATTRS_10_INDEX_8 = 8;
    ATTRS_33_INDEX_2 = 2;
    ATTRS_63_INDEX_2 = 2;
    ATTRS_69_INDEX_36 = 36;
    ATTRS_1_INDEX_2 = 2;
    ATTRS_10_INDEX_9 = 9;
    ATTRS_33_INDEX_4 = 4;
    ATTRS_44_INDEX_0 = 0;
    ATTRS_63_INDEX_3 = 3;
    ATTRS_69_INDEX_37 = 37;
    ATTRS_1_INDEX_3 = 3;
    ATTRS_10_INDEX_10 = 10;
    ATTRS_33_INDEX_7 = 7;
    ATTRS_44_INDEX_1 = 1;
    ATTRS_63_INDEX_4 = 4;
    ATTRS_69_INDEX_38 = 38;
    ATTRS_1_INDEX_4 = 4;
    ATTRS_10_INDEX_11 = 11;
    ATTRS_24_INDEX_0 = 0;
    ATTRS_44_INDEX_2 = 2;
    ATTRS_63_INDEX_5 = 5;
    ATTRS_69_INDEX_39 = 39;
    ATTRS_1_INDEX_5 = 5;
    ATTRS_10_INDEX_12 = 12;
    ATTRS_24_INDEX_1 = 1;
    ATTRS_34_INDEX_1 = 1;
    ATTRS_44_INDEX_3 = 3;
    ATTRS_63_INDEX_6 = 6;
    ATTRS_69_INDEX_40 = 40;
    ATTRS_1_INDEX_6 = 6;
    ATTRS_10_INDEX_13 = 13;
    ATTRS_24_INDEX_2 = 2;
    ATTRS_34_INDEX_2 = 2;
    ATTRS_44_INDEX_4 = 4;
    ATTRS_63_INDEX_7 = 7;
    ATTRS_69_INDEX_41 = 41;
    ATTRS_1_INDEX_7 = 7;
    ATTRS_10_INDEX_14 = 14;
    ATTRS_34_INDEX_3 = 3;
    ATTRS_63_INDEX_8 = 8;
    ATTRS_69_INDEX_42 = 42;
    ATTRS_1_INDEX_8 = 8;
    ATTRS_10_INDEX_15 = 15;
    ATTRS_34_INDEX_4 = 4;
    ATTRS_45_INDEX_0 = 0;
    ATTRS_63_INDEX_9 = 9;
    ATTRS_69_INDEX_43 = 43;
    ATTRS_10_INDEX_16 = 16;
    ATTRS_34_INDEX_5 = 5;
    ATTRS_45_INDEX_1 = 1;
    ATTRS_69_INDEX_44 = 44;
    ATTRS_10_INDEX_17 = 17;
    ATTRS_34_INDEX_7 = 7;
    ATTRS_45_INDEX_2 = 2;
    ATTRS_64_INDEX_0 = 0;
    ATTRS_69_INDEX_45 = 45;
    ATTRS_3_INDEX_0 = 0;
    ATTRS_10_INDEX_18 = 18;
    ATTRS_34_INDEX_8 = 8;
    ATTRS_69_INDEX_46 = 46;
    ATTRS_3_INDEX_1 = 1;
    ATTRS_10_INDEX_19 = 19;
    ATTRS_34_INDEX_9 = 9;
    ATTRS_69_INDEX_47 = 47;
    ATTRS_3_INDEX_2 = 2;
    ATTRS_10_INDEX_20 = 20;
    ATTRS_30_INDEX_0 = 0;
    ATTRS_34_INDEX_10 = 10;
    ATTRS_47_INDEX_0 = 0;
    ATTRS_69_INDEX_48 = 48;
    ATTRS_10_INDEX_21 = 21;
    ATTRS_30_INDEX_1 = 1;
    ATTRS_47_INDEX_1 = 1;
    ATTRS_69_INDEX_49 = 49;
    ATTRS_10_INDEX_22 = 22;
    ATTRS_30_INDEX_2 = 2;
    ATTRS_35_INDEX_0 = 0;
    ATTRS_47_INDEX_2 = 2;
    ATTRS_68_INDEX_0 = 0;
    ATTRS_69_INDEX_50 = 50;
    ATTRS_10_INDEX_23 = 23;
    ATTRS_30_INDEX_3 = 3;
    ATTRS_35_INDEX_1 = 1;
    ATTRS_47_INDEX_3 = 3;
    ATTRS_69_INDEX_51 = 51;
    ATTRS_10_INDEX_24 = 24;
    ATTRS_30_INDEX_4 = 4;
    ATTRS_35_INDEX_2 = 2;
    ATTRS_47_INDEX_4 = 4;
    ATTRS_69_INDEX_0 = 0;
    ATTRS_69_INDEX_52 = 52;
    ATTRS_10_INDEX_25 = 25;
    ATTRS_30_INDEX_5 = 5;
    ATTRS_35_INDEX_3 = 3;
    ATTRS_69_INDEX_1 = 1;
    ATTRS_69_INDEX_53 = 53;
    ATTRS_8_INDEX_0 = 0;
    ATTRS_10_INDEX_26 = 26;
    ATTRS_30_INDEX_6 = 6;
    ATTRS_35_INDEX_4 = 4;
    ATTRS_69_INDEX_2 = 2;
    ATTRS_69_INDEX_54 = 54;
    ATTRS_8_INDEX_1 = 1;
    ATTRS_10_INDEX_27 = 27;
    ATTRS_35_INDEX_5 = 5;
    ATTRS_69_INDEX_3 = 3;
    ATTRS_69_INDEX_55 = 55;
    ATTRS_8_INDEX_2 = 2;
    ATTRS_10_INDEX_28 = 28;
    ATTRS_31_INDEX_0 = 0;
    ATTRS_35_INDEX_6 = 6;
    ATTRS_69_INDEX_4 = 4;
    ATTRS_69_INDEX_56 = 56;
    ATTRS_8_INDEX_3 = 3;
    ATTRS_10_INDEX_29 = 29;
    ATTRS_31_INDEX_1 = 1;
    ATTRS_35_INDEX_7 = 7;
    ATTRS_69_INDEX_5 = 5;
    ATTRS_69_INDEX_57 = 57;
    ATTRS_8_INDEX_4 = 4;
    ATTRS_10_INDEX_30 = 30;
    ATTRS_31_INDEX_2 = 2;
    ATTRS_35_INDEX_8 = 8;
    ATTRS_52_INDEX_0 = 0;
    ATTRS_69_INDEX_6 = 6;
    ATTRS_69_INDEX_58 = 58;
    ATTRS_8_INDEX_5 = 5;
    ATTRS_10_INDEX_31 = 31;
    ATTRS_31_INDEX_3 = 3;
    ATTRS_35_INDEX_9 = 9;
    ATTRS_69_INDEX_7 = 7;
    ATTRS_69_INDEX_59 = 59;

    // The arrays are built only after every position constant above is set, though nothing here
    // depends on that order. Inserting an id in front of slot k shifts each later entry up by one.
    // For example, putting a new id before ATTRS_1[3] would move 2130969026 to slot 4, and
    // ATTRS_1_INDEX_3 to ATTRS_1_INDEX_8 would then all need to grow by one.
    ATTRS_1 = new int[]{
        16842964, 16843919, 16844096, 2130969026, 2130969055, 2130969342, 2130969343, 2130969344,
        2130969695,
    };

    ATTRS_2 = new int[]{
        2130969686, 2130969687, 2130969691, 2130969692,
    };

    ATTRS_3 = new int[]{
        2130969338, 2130969339, 2130969340,
    };

    ATTRS_4 = new int[]{
        2130968640, 2130968652, 2130968662, 2130968663, 2130968664, 2130968665, 2130968666, 2130968667,
        2130968669, 2130968670, 2130968671, 2130968672, 2130968673, 2130968674, 2130968675, 2130968676,
        2130968677, 2130968678, 2130968679, 2130969184, 2130969185, 2130969266, 2130969433, 2130969437,
        2130969519, 2130969521, 2130969933, 2130969934,
    };

    ATTRS_5 = new int[]{
        16843065, 2130969169, 2130969208, 2130969211, 2130969216, 2130969447, 2130969640, 2130969642,
        2130969895, 2130969898, 2130969915, 2130969943, 2130969949, 2130969951, 2130969952, 2130969953,
    };

    ATTRS_6 = new int[]{
        2130968620, 2130968660, 2130969026, 2130969089, 2130969090, 2130969091, 2130969092, 2130969093,
        2130969094, 2130969095, 2130969173, 2130969443, 2130969512, 2130969533, 2130969535, 2130969536,
        2130969593,
    };

    ATTRS_7 = new int[]{
        16843072, 2130968898, 2130969229, 2130969616, 2130969627,
    };

    // ATTRS_8 has 25 entries. Its first five ids also open ATTRS_60, and from slot 5 on the two
    // arrays differ.
    ATTRS_8 = new int[]{
        16843039, 16843040, 16843840, 2130968660, 2130968686, 2130968687, 2130968688, 2130968689,
        2130968690, 2130968691, 2130968693, 2130968694, 2130968695, 2130968696, 2130969158, 2130969371,
        2130969372, 2130969373, 2130969533, 2130969535, 2130969536, 2130969540, 2130969616, 2130969627,
        2130969639,
    };

    ATTRS_9 = new int[]{
        2130968746, 2130968747, 2130968748, 2130968749, 2130968750, 2130968751, 2130968752, 2130968753,
        2130968754, 2130968755, 2130968756,
    };

    // ATTRS_10 has 42 entries, so 41 is its largest legal slot. Slots 2 (16842904) and 38
    // (2130969627) have no constant, and slot 37, read by ATTRS_10_INDEX_37, is 2130969616.
    ATTRS_10 = new int[]{
        16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968766, 2130968767,
        2130968771, 2130968772, 2130968775, 2130968776, 2130968777, 2130968779, 2130968780, 2130968781,
        2130968782, 2130968783, 2130968784, 2130968785, 2130968790, 2130968791, 2130968792, 2130968794,
        2130968809, 2130968810, 2130968811, 2130968812, 2130968813, 2130968814, 2130968815, 2130969043,
        2130969170, 2130969188, 2130969193, 2130969595, 2130969616, 2130969627, 2130969645, 2130969815,
        2130969830,
    };

    ATTRS_11 = new int[]{
        2130968765, 2130968786, 2130968787, 2130968788, 2130969613, 2130969657, 2130969658,
    };

    ATTRS_12 = new int[]{
        2130969207, 2130969210, 2130969212, 2130969214, 2130969215,
    };

    // ATTRS_13 has two entries, with constants 0 and 1 reading 2130968805 and 2130968808.
    ATTRS_13 = new int[]{
        2130968805, 2130968808,
    };

    // ATTRS_14[1], 2130969405, is also the only entry of ATTRS_52. ATTRS_14_INDEX_1 and
    // ATTRS_52_INDEX_0 therefore name the same id through different arrays.
    ATTRS_14 = new int[]{
        2130968806, 2130969405, 2130969614,
    };

    ATTRS_15 = new int[]{
        2130968821, 2130968822, 2130968823, 2130968824, 2130968825, 2130968826, 2130968938, 2130969066,
        2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969073, 2130969074,
        2130969075, 2130969076, 2130969088, 2130969153, 2130969436, 2130969602, 2130969604, 2130969696,
        2130969707, 2130969709, 2130969865, 2130969867, 2130969868, 2130969875, 2130969876, 2130969879,
        2130969882,
    };

    ATTRS_16 = new int[]{
        2130969276, 2130969277,
    };

    ATTRS_17 = new int[]{
        2130968660, 2130969533, 2130969540,
    };

    ATTRS_18 = new int[]{
        2130968820, 2130969026, 2130969078, 2130969079, 2130969170, 2130969645, 2130969649,
    };

    ATTRS_19 = new int[]{
        2130968684, 2130968685,
    };

    ATTRS_20 = new int[]{
        16842766, 2130968660, 2130968661, 2130968700, 2130969026, 2130969043, 2130969096, 2130969097,
        2130969170, 2130969186, 2130969435, 2130969570, 2130969595, 2130969616, 2130969627, 2130969645,
        2130969929,
    };

    // A one-entry array; its value matches ATTRS_19[0], so a change to one of the two does not
    // carry over to the other.
    ATTRS_21 = new int[]{
        2130968684,
    };

    ATTRS_22 = new int[]{
        2130968660, 2130969369, 2130969371, 2130969372, 2130969373,
    };

    ATTRS_23 = new int[]{
        2130969181, 2130969347,
    };

    ATTRS_24 = new int[]{
        16843017, 16843264, 2130969155,
    };

    ATTRS_25 = new int[]{
        2130969369, 2130969371, 2130969372, 2130969373, 2130969533, 2130969535, 2130969536, 2130969538,
        2130969540,
    };

    ATTRS_26 = new int[]{
        2130969206, 2130969213, 2130969911, 2130969913, 2130969914,
    };

    ATTRS_27 = new int[]{
        2130968905, 2130968906, 2130968921, 2130969211, 2130969215,
    };

    ATTRS_28 = new int[]{
        2130968653, 2130968654, 2130968655, 2130968656, 2130968660,
    };

    ATTRS_29 = new int[]{
        2130969374, 2130969375, 2130969376, 2130969377, 2130969378, 2130969379,
    };

    ATTRS_30 = new int[]{
        16843296, 16843916, 2130969018, 2130969652, 2130969653, 2130969654, 2130969655,
    };

    // ATTRS_31 has 24 entries. Seven ids below 2130968000 come first and 17 larger ids follow, in
    // one ascending run.
    ATTRS_31 = new int[]{
        16842964, 16843014, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968660, 2130968661,
        2130968948, 2130969026, 2130969187, 2130969189, 2130969191, 2130969192, 2130969194, 2130969195,
        2130969529, 2130969595, 2130969616, 2130969627, 2130969698, 2130969699, 2130969881,
    };

    ATTRS_32 = new int[]{
        16842766, 16843027, 2130968733, 2130969218, 2130969616, 2130969627,
    };

    ATTRS_33 = new int[]{
        16842766, 16843027, 2130968764, 2130969218, 2130969613, 2130969616, 2130969627, 2130969658,
    };

    ATTRS_34 = new int[]{
        16843277, 2130968660, 2130968976, 2130968977, 2130968978, 2130968979, 2130969518, 2130969580,
        2130969965, 2130969966, 2130969967,
    };

    // ATTRS_35 has ten entries and a position constant for each slot, 0 to 9. Slots 0 to 3 hold
    // the consecutive ids 16843191 to 16843194.
    ATTRS_35 = new int[]{
        16843191, 16843192, 16843193, 16843194, 2130969226, 2130969240, 2130969241, 2130969248,
        2130969249, 2130969254,
    };

    ATTRS_36 = new int[]{
        16843237, 2130968741, 2130968766, 2130968768, 2130968769, 2130968770, 2130968771, 2130969595,
        2130969616, 2130969627, 2130969688, 2130969698, 2130969699,
    };

    // ATTRS_37 has eleven entries. Slot 10, 2130969931, is also the last entry of ATTRS_40 and the
    // only entry of ATTRS_65.
    ATTRS_37 = new int[]{
        16843015, 2130968725, 2130968727, 2130968729, 2130968730, 2130968736, 2130968757, 2130968773,
        2130969044, 2130969051, 2130969931,
    };

    ATTRS_38 = new int[]{
        2130969689, 2130969690,
    };

    // ATTRS_39 has constants for slots 0 to 3 but none for slot 4, which holds 2130969268.
    ATTRS_39 = new int[]{
        2130968993, 2130968995, 2130968996, 2130968998, 2130969268,
    };

    ATTRS_40 = new int[]{
        2130968736, 2130969931,
    };

    ATTRS_41 = new int[]{
        2130969616, 2130969627,
    };

    ATTRS_42 = new int[]{
        2130968975, 2130969697,
    };

    ATTRS_43 = new int[]{
        2130969840, 2130969841, 2130969842, 2130969843, 2130969900, 2130969901, 2130969902,
    };

    ATTRS_44 = new int[]{
        16843958, 16844144, 16844159, 2130969151, 2130969346,
    };

    ATTRS_45 = new int[]{
        16842804, 16844159, 2130969346,
    };

    ATTRS_46 = new int[]{
        2130968660, 2130968807, 2130969257,
    };

    ATTRS_47 = new int[]{
        2130969366, 2130969368, 2130969512, 2130969708, 2130969866,
    };

    ATTRS_48 = new int[]{
        16843093, 16843097, 16843173, 2130969056, 2130969057, 2130969058, 2130969059, 2130969060,
        2130969063, 2130969077, 2130969370, 2130969616,
    };

    ATTRS_49 = new int[]{
        2130968615, 2130968660, 2130969026, 2130969182, 2130969183, 2130969190, 2130969224, 2130969225,
        2130969227, 2130969230, 2130969232, 2130969233, 2130969237, 2130969238, 2130969239, 2130969251,
        2130969252, 2130969253, 2130969254, 2130969261, 2130969262, 2130969265, 2130969440, 2130969442,
    };

    ATTRS_50 = new int[]{
        2130968819, 2130968930, 2130969055, 2130969062, 2130969064, 2130969065, 2130969162, 2130969163,
        2130969235, 2130969247, 2130969444, 2130969533, 2130969538, 2130969540, 2130969605, 2130969616,
        2130969627, 2130969705,
    };

    ATTRS_51 = new int[]{
        16842931, 16842964, 16842973, 16843039, 2130968703, 2130968995, 2130968996, 2130969016,
        2130969026, 2130969040, 2130969162, 2130969225, 2130969228, 2130969231, 2130969232, 2130969233,
        2130969234, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969244, 2130969245,
        2130969246, 2130969250, 2130969252, 2130969254, 2130969255, 2130969442, 2130969616, 2130969627,
        2130969684, 2130969701, 2130969702, 2130969703, 2130969704, 2130969890,
    };

    // A one-entry array read through ATTRS_52_INDEX_0.
    ATTRS_52 = new int[]{
        2130969405,
    };

    ATTRS_53 = new int[]{
        2130969448, 2130969932,
    };

    ATTRS_54 = new int[]{
        2130969219,
    };

    ATTRS_55 = new int[]{
        2130968692,
    };

    ATTRS_56 = new int[]{
        16842804, 16843039, 16843087, 16843088, 2130968660, 2130968981, 2130968983, 2130969026,
        2130969154, 2130969171, 2130969342, 2130969343, 2130969512, 2130969698, 2130969699, 2130969812,
        2130969864,
    };

    ATTRS_57 = new int[]{
        16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968630, 2130968631,
        2130968643, 2130968650, 2130968660, 2130968809, 2130968897, 2130968982, 2130969159, 2130969162,
        2130969171, 2130969196, 2130969269, 2130969576, 2130969577, 2130969606, 2130969607, 2130969608,
        2130969706, 2130969716, 2130969930, 2130969941,
    };

    // ATTRS_58 has ten entries with a constant for every slot. The ids run 2130968943 to
    // 2130968947 and then 2130968949 to 2130968953, so 2130968948 is not in this array.
    ATTRS_58 = new int[]{
        2130968943, 2130968944, 2130968945, 2130968946, 2130968947, 2130968949, 2130968950, 2130968951,
        2130968952, 2130968953,
    };

    ATTRS_59 = new int[]{
        2130968931, 2130968932, 2130968933, 2130968934, 2130968935, 2130968936, 2130968937, 2130969616,
        2130969627, 2130969698, 2130969699,
    };

    // ATTRS_60 has eight entries. Its constants cover slots 2 to 6 only, so slots 0, 1 and 7 are
    // reached by literal index.
    ATTRS_60 = new int[]{
        16843039, 16843040, 16843840, 2130968660, 2130968686, 2130968942, 2130969616, 2130969627,
    };

    ATTRS_61 = new int[]{
        16842766, 16842788, 16842948, 16843078, 16843486, 16843487, 2130968758, 2130969160, 2130969161,
        2130969260, 2130969263, 2130969449, 2130969837, 2130969838, 2130969839, 2130969844, 2130969845,
        2130969846, 2130969850, 2130969851, 2130969852, 2130969853, 2130969854, 2130969858, 2130969859,
        2130969860, 2130969861, 2130969895, 2130969896, 2130969897, 2130969899, 2130969903, 2130969904,
        2130969905, 2130969906, 2130969907, 2130969908, 2130969909, 2130969910, 2130969912, 2130969914,
    };

    ATTRS_62 = new int[]{
        2130969661, 2130969662, 2130969663,
    };

    // ATTRS_63 has ten entries and a constant for each slot, 0 to 9. Slot 9, 2130969627, is the
    // last.
    ATTRS_63 = new int[]{
        16843039, 2130968613, 2130968633, 2130968657, 2130968660, 2130968661, 2130969026, 2130969431,
        2130969616, 2130969627,
    };

    // A one-entry array; ATTRS_64_INDEX_0 is its only legal position.
    ATTRS_64 = new int[]{
        2130969954,
    };

    // ATTRS_65 has one entry and no position constant, so a reader uses index 0 directly.
    ATTRS_65 = new int[]{
        2130969931,
    };

    ATTRS_66 = new int[]{
        16842754, 16842994, 16843087,
    };

    ATTRS_67 = new int[]{
        2130969721, 2130969722, 2130969723, 2130969724, 2130969725, 2130969726, 2130969727, 2130969728,
        2130969729, 2130969730, 2130969731, 2130969732, 2130969733, 2130969734, 2130969735, 2130969736,
        2130969737, 2130969738, 2130969739, 2130969740, 2130969741, 2130969742, 2130969744, 2130969745,
        2130969747, 2130969748, 2130969749,
    };

    ATTRS_68 = new int[]{
        2130969820,
    };

    // ATTRS_69 has 75 entries, so 74 is its largest legal slot. Constants cover slots 0 to 62 and
    // 65 to 74. Because the values are consecutive, inserting one id near the front would require
    // raising about seventy constants.
    ATTRS_69 = new int[]{
        16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968708, 2130968709,
        2130968710, 2130968711, 2130968712, 2130968713, 2130968714, 2130968715, 2130968716, 2130968717,
        2130968718, 2130968954, 2130968955, 2130968956, 2130968957, 2130968958, 2130968959, 2130968962,
        2130968963, 2130969032, 2130969033, 2130969034, 2130969035, 2130969036, 2130969037, 2130969038,
        2130969039, 2130969045, 2130969046, 2130969047, 2130969048, 2130969049, 2130969050, 2130969052,
        2130969053, 2130969061, 2130969165, 2130969166, 2130969167, 2130969168, 2130969174, 2130969175,
        2130969176, 2130969177, 2130969178, 2130969544, 2130969545, 2130969546, 2130969547, 2130969548,
        2130969557, 2130969558, 2130969559, 2130969566, 2130969567, 2130969568, 2130969616, 2130969627,
        2130969677, 2130969678, 2130969679, 2130969680, 2130969681, 2130969682, 2130969683, 2130969713,
        2130969714, 2130969715,
    };

    // ATTRS_70's three constants cover every slot.
    ATTRS_70 = new int[]{
        16842804, 2130969041, 2130969042,
    };

    // ATTRS_71 has nine entries and no position constant. Its last entry, 2130969644, is the
    // largest id it holds.
    ATTRS_71 = new int[]{
        16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968660, 2130969644,
    };

  }
}
