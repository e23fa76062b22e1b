// Stand-in for the ad SDK's ad request: Menu and Over build one and hand it to AdView.loadAd.
package com.google.ads;

public class AdRequest
{
}
