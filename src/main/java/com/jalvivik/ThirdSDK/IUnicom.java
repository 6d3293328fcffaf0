/*
 * Passes the game's buy requests to the China Unicom SDK and its answers back to the game.
 * initState registers the shared instance as the SDK listener, so it must run after
 * AndroidHelper.cocosActivity is set and before any MakePay.
 */
package com.jalvivik.ThirdSDK;

import android.util.Log;

import com.unicom.billing.UnicomBilling;

/**
 * China Unicom billing channel. Every outcome goes to the native PayFinish first, then to
 * IRekooHelper.DoPayFinish for analytics.
 */
public class IUnicom implements UnicomBilling.Listener
{
	/**
	 * Lazily creates one shared instance, and initState registers this same object with the SDK.
	 */
	public static IUnicom Instance()
	{
		if( m_instance == null )
			m_instance = new IUnicom();

		return m_instance;
	}

	private static IUnicom m_instance = null;

	public void initState()
	{
		UnicomBilling.init(AndroidHelper.cocosActivity, this);
	}

	public void RekooMakePay(String strId)
	{
		MakePay(strId);
	}

	public void onPayResult(String strId, boolean success)
	{
		Log.e("GrannyUnicom","===========>onPayResult " + success);
		PayFinish(success);
		IRekooHelper.Instance().DoPayFinish(success);
	}
	private static native void PayFinish(boolean success);
	public static void MakePay(String strId)
	{
		Log.e("GrannyUnicom","IUnicom------>MakePay stringID = " + strId);
		UnicomBilling.order(AndroidHelper.cocosActivity, strId);
	}
}
