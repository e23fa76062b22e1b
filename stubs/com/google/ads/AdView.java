// Stand-in for the ad SDK's banner view: it takes the calls Menu and Over make, loads and shows no ad.
package com.google.ads;

import android.app.Activity;
import android.view.View;

public class AdView extends View
{
	public AdView(Activity activity, AdSize size, String publisherId)
	{
		super(activity);
	}

	public void loadAd(AdRequest request)
	{
	}

	public void destroy()
	{
	}
}
