/*
 * Process-wide static globals: an action string, a cached native banner ad and an ad counter.
 */
package com.prilaria.documentmanagerapp2019.filemangermydataother;

import com.facebook.ads.NativeBannerAd;

public class AppState {
    public static String ACTION = "";
    public static NativeBannerAd NATIVEBANNERADSSCROLLACTIVITY;
    public static int adsCounter = 0;
}
