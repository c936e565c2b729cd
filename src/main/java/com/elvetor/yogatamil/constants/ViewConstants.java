/*
 * Video file names that callers append to AppPreferences.getBaseURL(); Stage9Fragment, for
 * example, plays getBaseURL() + M4_1. The chapter number groups the items of one dashboard
 * section, and the item number is the list row plus one: DetailTest maps standing row 4 to M5_5,
 * sitting row 14 to M6_15, prone row 4 to M7_5, supine row 9 to M8_10 and mudra row 10 to M10_11.
 * A file name change here changes both the played and the downloaded URL.
 */
package com.elvetor.yogatamil.constants;

/**
 * Paths of the videos, relative to AppPreferences.getBaseURL(): M<chapter>_<item number>.
 */
public class ViewConstants {
    /**
     * Suriyanamaskar video, played by the stage pages' video buttons.
     */
    public static final String M4_1 = "m4_1.mp4";
    /**
     * Standing asanas, rows 0 to 4 of the standing list.
     */
    public static final String M5_1 = "m5_1.mp4";
    public static final String M5_2 = "m5_2.mp4";
    public static final String M5_3 = "m5_3.mp4";
    public static final String M5_4 = "m5_4.mp4";
    public static final String M5_5 = "m5_5.mp4";
    /**
     * Sitting asanas. DetailTest shows that rows 5 and 13 of the sitting list have no video and
     * hide their download area, which matches the absence of M6_6 and M6_14.
     */
    public static final String M6_1 = "m6_1.mp4";
    public static final String M6_2 = "m6_2.mp4";
    public static final String M6_3 = "m6_3.mp4";
    public static final String M6_4 = "m6_4.mp4";
    public static final String M6_5 = "m6_5.mp4";
    public static final String M6_7 = "m6_7.mp4";
    public static final String M6_8 = "m6_8.mp4";
    public static final String M6_9 = "m6_9.mp4";
    public static final String M6_10 = "m6_10.mp4";
    public static final String M6_11 = "m6_11.mp4";
    public static final String M6_12 = "m6_12.mp4";
    public static final String M6_13 = "m6_13.mp4";
    public static final String M6_15 = "m6_15.mp4";
    /**
     * Prone asanas, rows 0 to 4.
     */
    public static final String M7_1 = "m7_1.mp4";
    public static final String M7_2 = "m7_2.mp4";
    public static final String M7_3 = "m7_3.mp4";
    public static final String M7_4 = "m7_4.mp4";
    public static final String M7_5 = "m7_5.mp4";
    /**
     * Supine asanas, rows 0 to 9.
     */
    public static final String M8_1 = "m8_1.mp4";
    public static final String M8_2 = "m8_2.mp4";
    public static final String M8_3 = "m8_3.mp4";
    public static final String M8_4 = "m8_4.mp4";
    public static final String M8_5 = "m8_5.mp4";
    public static final String M8_6 = "m8_6.mp4";
    public static final String M8_7 = "m8_7.mp4";
    public static final String M8_8 = "m8_8.mp4";
    public static final String M8_9 = "m8_9.mp4";
    public static final String M8_10 = "m8_10.mp4";
    /**
     * Mudras, rows 0 to 10 of the mudra list.
     */
    public static final String M10_1 = "m10_1.mp4";
    public static final String M10_2 = "m10_2.mp4";
    public static final String M10_3 = "m10_3.mp4";
    public static final String M10_4 = "m10_4.mp4";
    public static final String M10_5 = "m10_5.mp4";
    public static final String M10_6 = "m10_6.mp4";
    public static final String M10_7 = "m10_7.mp4";
    public static final String M10_8 = "m10_8.mp4";
    public static final String M10_9 = "m10_9.mp4";
    public static final String M10_10 = "m10_10.mp4";
    public static final String M10_11 = "m10_11.mp4";
}
