package com.flurry.android;

/**
 * Stand-in for the Flurry SDK's performance metric flags (see FlurryAgent).
 */
public class FlurryPerformance {

    public static final int ALL = 1;
}
