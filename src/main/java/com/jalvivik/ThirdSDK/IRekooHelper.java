/*
 * Dispatches payments and sends analytics events. initState logs a login event, passes the mobile
 * type to native code, stores it, then initializes IUnicom, IAlipay and IMoblieMarket in that
 * order. MakePay stores the product id in a static field and picks a payment class by mobileType:
 * 1 is IMoblieMarket, 2 IUnicom, 3 IChinaTele, and any other value IAlipay. DoPayFinish later
 * reads that stored id to send a pay event with its price.
 */
package com.jalvivik.ThirdSDK;

import com.rekoo.analytics.MobclickAgent;

import java.util.HashMap;

public class IRekooHelper
{
	public static IRekooHelper Instance()
	{
	    if( m_instance == null )
	    	m_instance = new IRekooHelper();
	    
	    return m_instance;
	}
	/**
	 * Should run before MakePay, because mobileType stays 0 until then, which sends purchases to
	 * IAlipay.
	 */
	public void initState(int MobileType)
	{
		MobclickAgent.onEvent(AndroidHelper.cocosActivity, "gblnn-login",null);
		SendMobileType(MobileType);
		
		mobileType = MobileType;

		IUnicom.Instance().initState();
		IAlipay.Instance().initState();
		IMoblieMarket.instance().initState();
	}
	/**
	 * Prices are the yuan amounts from the product tables times 100: 001 (1元) gives "100" and 007
	 * (5元) gives "500". An id with no branch keeps "0". A failed payment sends no event.
	 */
	public void DoPayFinish(boolean success)
	{
		if(success)
		{
			String price = "0";
			if(orderIdString.equals("002"))
			{
				price = "200";
			}
			else if(orderIdString.equals("003"))
			{
				price = "400";
			}
			else if(orderIdString.equals("007"))
			{
				price = "500";
			}
			else if(orderIdString.equals("008"))
			{
				price = "600";
			}
			else if(orderIdString.equals("004"))
			{
				price = "200";
			}
			else if(orderIdString.equals("005"))
			{
				price = "400";
			}
			else if(orderIdString.equals("006"))
			{
				price = "600";
			}
			else if(orderIdString.equals("009"))
			{
				price = "999";
			}
			else if(orderIdString.equals("010"))
			{
				price = "1999";
			}
			else if(orderIdString.equals("011"))
			{
				price = "3999";
			}
			else if(orderIdString.equals("012"))
			{
				price = "9999";
				
			}
			else if(orderIdString.equals("001"))
			{
				price ="100";
				
			}
			
			// The event carries a single key, RMB, holding the price string.
			HashMap<String, String> map = new HashMap<String, String>();
			
			map.put("RMB", price);
			MobclickAgent.onEvent(AndroidHelper.cocosActivity, "gblnn-pay",map); 
			
			
		}
	}
	private static IRekooHelper m_instance = null;
	static int mobileType = 0;
	/**
	 * Holds only the latest id, so a second MakePay before the first result arrives makes
	 * DoPayFinish price the second one.
	 */
	static String orderIdString = null;
	private static native void SendMobileType(int type);
	private static native void PayFinish(boolean success);
	public static void MakePay(String str)
    {
		orderIdString = str;
    	if(mobileType==1)
    	{
    		IMoblieMarket.instance().RekooMakePay(str);
    	}
    	else if (mobileType == 2)
    	{
    		IUnicom.Instance().RekooMakePay(str);
    	}
    	else if (mobileType == 3)
    	{
    		IChinaTele.Instance().RekooMakePay(str);
    	}
    	else
    	{
    		IAlipay.Instance().RekooMakePay(str);
    		
    	}
    }
}
