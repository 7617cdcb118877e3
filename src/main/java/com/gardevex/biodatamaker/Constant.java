/*
 * Process-wide mutable static flags that other classes read and set. showOpenAd and hideOpenAd set
 * SHOW_OPEN_ADS, which starts out true.
 */
package com.gardevex.biodatamaker;

public class Constant {
    public static boolean isAdLoadProcessing = false;
    public static boolean isAdLoad = false;
    public static boolean isAdLoadFailed = false;
    public static boolean isCopyData = false;
    public static boolean isFileFromSdCard = false;
    public static boolean isOpenImage = false;
    public static boolean SHOW_OPEN_ADS = true;

    public static void showOpenAd() {
        SHOW_OPEN_ADS = true;
    }

    public static void hideOpenAd() {
        SHOW_OPEN_ADS = false;
    }

    public static boolean isShowFirstTimeOptionADs = true;
}
