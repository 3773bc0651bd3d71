// Stand-in for the ad SDK's error: the ad SDK is not rebuilt here.
package com.google.android.gms.ads;

public class AdError {
}
