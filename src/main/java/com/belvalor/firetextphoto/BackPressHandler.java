package com.belvalor.firetextphoto;

/**
 * Back from the creations screens: shows the grid's interstitial when it exists and is loaded.
 */
public class BackPressHandler {
    public static void handle() {
        // The null check comes first. g() runs only when a() also returns true.
        if (My_Creation_Grid_Activity.interstitialAd != null && My_Creation_Grid_Activity.interstitialAd.a()) {
            My_Creation_Grid_Activity.interstitialAd.g();
        }
    }
}
