// Stand-in for the China Mobile billing SDK: init finishes at once, and every order answers
// unpaid, with a code that is neither 102 nor 104.
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class Purchase
{
	public static final int INIT_OK = 100;
	public static final int ORDER_NOT_PAID = 401;

	private static Purchase m_instance = null;

	public static Purchase getInstance()
	{
		if( m_instance == null )
			m_instance = new Purchase();
		return m_instance;
	}

	public void setAppInfo(String appId, String appKey)
	{
	}

	public void init(Context context, OnPurchaseListener listener)
	{
		listener.onInitFinish(INIT_OK);
	}

	public void order(Context context, String payCode, OnPurchaseListener listener)
	{
		listener.onBillingFinish(ORDER_NOT_PAID, new HashMap<String, String>());
	}
}
