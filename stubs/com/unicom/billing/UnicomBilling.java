// Stand-in for the China Unicom billing SDK: init keeps the listener, and every order answers
// it unpaid.
package com.unicom.billing;

import android.app.Activity;

public class UnicomBilling
{
	public interface Listener
	{
		void onPayResult(String productId, boolean success);
	}

	private static Listener m_listener = null;

	public static void init(Activity activity, Listener listener)
	{
		m_listener = listener;
	}

	public static void order(Activity activity, String productId)
	{
		m_listener.onPayResult(productId, false);
	}
}
