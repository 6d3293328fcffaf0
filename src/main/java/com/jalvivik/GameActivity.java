package com.jalvivik;

import android.app.Activity;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.jalvivik.ThirdSDK.AndroidHelper;
import com.jalvivik.ThirdSDK.IRekooHelper;

/**
 * Launcher: loads the native game, which draws the screen and calls IRekooHelper.MakePay, and
 * sets every billing channel up for the SIM's carrier.
 */
public class GameActivity extends Activity
{
	static
	{
		System.loadLibrary("game");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		AndroidHelper.cocosActivity = this;
		TelephonyManager telephony = (TelephonyManager)getSystemService(TELEPHONY_SERVICE);
		IRekooHelper.Instance().initState(GetMobileType(telephony.getSimOperator()));
	}

	// 1 China Mobile, 2 China Unicom, 3 China Telecom; any other operator, or no SIM, is 0.
	static int GetMobileType(String simOperator)
	{
		switch (simOperator == null ? "" : simOperator)
		{
		case "46000": case "46002": case "46007":
			return 1;
		case "46001": case "46006":
			return 2;
		case "46003": case "46005": case "46011":
			return 3;
		default:
			return 0;
		}
	}
}
