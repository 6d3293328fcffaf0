// Stand-in for the analytics SDK: each event is logged (tag MobclickAgent) instead of sent.
package com.rekoo.analytics;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;

public class MobclickAgent
{
	public static void onEvent(Context context, String eventId, HashMap<String, String> map)
	{
		Log.i("MobclickAgent", eventId + " " + map);
	}
}
