/*
 * Passes the game's buy requests to the Alipay SDK and its answers back to the game. initState
 * registers the shared instance as the SDK listener, so it must run after
 * AndroidHelper.cocosActivity is set and before any MakePay.
 */
package com.jalvivik.ThirdSDK;

import android.util.Log;

import com.alipay.billing.AlipayBilling;

/**
 * Alipay billing channel. Every outcome goes to the native PayFinish first, then to
 * IRekooHelper.DoPayFinish for analytics.
 */
public class IAlipay implements AlipayBilling.Listener
{
	/**
	 * Lazily creates one shared instance, and initState registers this same object with the SDK.
	 */
	public static IAlipay Instance()
	{
		if( m_instance == null )
			m_instance = new IAlipay();

		return m_instance;
	}

	private static IAlipay m_instance = null;

	public void initState()
	{
		AlipayBilling.init(AndroidHelper.cocosActivity, this);
	}

	public void RekooMakePay(String strId)
	{
		MakePay(strId);
	}

	public void onPayResult(String strId, boolean success)
	{
		Log.e("GrannyAlipay","===========>onPayResult " + success);
		PayFinish(success);
		IRekooHelper.Instance().DoPayFinish(success);
	}
	private static native void PayFinish(boolean success);
	public static void MakePay(String strId)
	{
		Log.e("GrannyAlipay","IAlipay------>MakePay stringID = " + strId);
		AlipayBilling.order(AndroidHelper.cocosActivity, strId);
	}
}
