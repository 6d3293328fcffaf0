/*
 * Routes purchases through a mobile-market purchase SDK. initState must run first: it fills the
 * product table, gets the SDK's Purchase singleton, sets the app id and key, and starts SDK init
 * with this object as listener. MakePay needs both the table and the purchase field. It maps a
 * game id to the SDK product code and places the order on a new thread. The result arrives in
 * onBillingFinish, which reports codes 102 and 104 as success and any other code as failure to
 * native code through PayFinish. Unlike IChinaTele, it does not call IRekooHelper.DoPayFinish
 * itself.
 */
package com.jalvivik.ThirdSDK;

import android.os.Handler;
import android.util.Log;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class IMoblieMarket implements OnPurchaseListener 
{
	/**
	 * Set only by initState, so it must have run before MakePay or initPurchase.
	 */
	Purchase purchase;
	
	private static IMoblieMarket m_instance = null; 
	private HashMap<String,MapContact> goodMap = new HashMap<String,MapContact>();
	private static final String APPID = "YOUR_APP_ID";// 应用标识 
	private static final String APPKEY = "YOUR_APP_KEY"; //应用的商品计费key
	public static Handler mHandler = new Handler();
	
	/**
	 * Maps a game id to an SDK product entry. Only m_Code is sent to the SDK.
	 */
	class MapContact
	{
		public MapContact(String Code, String Name, String Money)
		{
			m_Code = Code;
			m_Name = Name;
			m_Money = Money;
		}
		public String m_Code;
		public String m_Name;
		public String m_Money;
	}
	/**
	 * Uses the same ids as the SMS table, with a different product code for each item.
	 */
	private void initGoodMap()
	{
		goodMap.put("002", new MapContact("30000283265901", "魔法书",  "2元"));
		goodMap.put("003", new MapContact("30000283265902", "激活",  "4元"));
		goodMap.put("004", new MapContact("30000283265903", "20000金币",  "2元"));
		goodMap.put("005", new MapContact("30000283265904", "80000金币",  "4元"));
		goodMap.put("006", new MapContact("30000283265905", "150000金币",  "6元"));
		goodMap.put("007", new MapContact("30000283265906", "50000金币+80钻石",  "5元"));
		goodMap.put("001", new MapContact("30000283265907", "复活",  "1元"));
		goodMap.put("008", new MapContact("30000283265908", "60000金币+120钻石",  "6元"));
	}
	
	public static MapContact getContactByKey(String key)
	{
		return instance().goodMap.get(key);
	}
	
	/**
	 * Unlike IChinaTele.Instance, this does not fill the product table; initState does that.
	 */
	public static  IMoblieMarket instance()
	{
		if (m_instance == null)
		{
			m_instance = new IMoblieMarket();
		}
		return m_instance;
	}
	
	public void initState()
	{
		initGoodMap();
		purchase = Purchase.getInstance();  
		Log.e("GrannyCMCC", "MoblieMarket initState star"); 
        // An exception from setAppInfo is only printed, and init still runs after it.
        try {  
            purchase.setAppInfo(APPID, APPKEY);  
        } catch (Exception e1) {  
            e1.printStackTrace();  
        }  
        Log.e("GrannyCMCC", "MoblieMarket initState mid"); 
        purchase.init(AndroidHelper.cocosActivity, this);
		Log.e("GrannyCMCC", "MoblieMarket initState end");
	}
	
	/**
	 * Re-runs SDK init on its own and needs purchase already set by initState.
	 */
	public void initPurchase()
	{
		purchase.init(AndroidHelper.cocosActivity, this);
	}
	
	public static void MakePay(String strId)
	{
		Log.e("GrannyCMCC", "MoblieMarket MakePayId="+strId);
		// Gives null for an id outside 001-008, or if initState has not yet filled the table.
		MapContact goodContact = getContactByKey(strId);
		Log.e("GrannyCMCC", "MoblieMarket MakePayId="+goodContact.m_Code);
		// The order is placed off the calling thread
		new Thread(new Runnable()
		{

			public void run() 
			{
				// Passes m_instance directly as listener; instance() earlier on the same line has
				// already created it.
				instance().purchase.order(AndroidHelper.cocosActivity, goodContact.m_Code, m_instance);
			}
			
		}).start();
		Log.e("GrannyCMCC", "MoblieMarket MakePay end ");
    }
	
	
	/**
	 * These four SDK progress hooks only log.
	 */
	@Override
	public void onAfterApply() 
	{
		Log.e("GrannyCMCC", "MoblieMarket onInitFinish 成功1");	
	}

	@Override
	public void onAfterDownload() 
	{
		Log.e("GrannyCMCC", "MoblieMarket onInitFinish 成功2");
	}

	@Override
	public void onBeforeApply() 
	{
		Log.e("GrannyCMCC", "MoblieMarket onInitFinish 成功3");
	}

	@Override
	public void onBeforeDownload()
	{
		Log.e("GrannyCMCC", "MoblieMarket onInitFinish 成功4");
	}
    private static native void PayFinish(boolean success);
	@Override
	public void onBillingFinish(int code, HashMap result) 
	{
		// Only 102 and 104 count as success; every other code reports false.
		if(code==102 || code==104)
		{
		     //成功购买时，打开游戏内容、或进入下一关等等操作  
			Log.e("GrannyCMCC", "MoblieMarket onInitFinish 成功5");
			PayFinish(true);
		}
		else
		{
			 Log.e("GrannyCMCC", "MoblieMarket onInitFinish 失败5");
			 PayFinish(false);
		}
	}

	/**
	 * Logs the same text whatever the init code is.
	 */
	@Override
	public void onInitFinish(int code) {
		Log.e("GrannyCMCC", "MoblieMarket onInitFinish 成功6");
	}

	/**
	 * Query results are ignored.
	 */
	@Override
	public void onQueryFinish(int code, HashMap result) {
		
	}

    /**
     * Instance entry called by IRekooHelper.MakePay; it forwards to the static MakePay.
     */
    public void RekooMakePay(String strId)
    {
    	MakePay( strId);
    }
    
}
