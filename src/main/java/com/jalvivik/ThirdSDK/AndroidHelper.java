package com.jalvivik.ThirdSDK;

import android.app.Activity;

public class AndroidHelper
{
	// The running game Activity, set by GameActivity before any channel starts.
	public static Activity cocosActivity = null;
}
