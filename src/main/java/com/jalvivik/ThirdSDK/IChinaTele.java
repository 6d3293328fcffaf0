/*
 * Bridges the game's purchase requests to an SMS billing library. MakePay looks up a product id in
 * a singleton table that is built on first use. It passes that entry's codes, prompt text and
 * repeat flag to SMS.checkFee, with the singleton as listener. The library then calls smsOK,
 * smsFail or smsCancel, and each reports the outcome to native code through PayFinish and to
 * IRekooHelper.DoPayFinish. Ids 001 through 008 are the only keys in the table.
 */
package com.jalvivik.ThirdSDK;

import android.util.Log;

import cn.game189.sms.SMS;
import cn.game189.sms.SMSListener;

import java.util.HashMap;

public class IChinaTele implements SMSListener
{
	public void RekooMakePay(String strId)
	{
		MakePay(strId);
	}

	/**
	 * Creates the single instance and fills its product table on the first call, so any later
	 * lookup finds the table already built.
	 */
	public static IChinaTele Instance()
	{
	    if( m_instance == null )
	    {
	    	m_instance = new IChinaTele();
	    	m_instance.InitGoodMap();
	    }
	    return m_instance;
	}

	private static IChinaTele m_instance = null;
	
	private HashMap<String,MapContent> mGoodMap = new HashMap<String,MapContent>();
	/**
	 * One product's billing entry: a fee code, a billing code, the confirmation text shown to the
	 * player, and the flag passed as checkFee's last argument, which is false only for 003.
	 */
	class MapContent
	{
		public MapContent(boolean isRepeated,String cCode,String code,String contact)
		{
			m_isRepeated = isRepeated;
			m_cCode = cCode;
			m_code = code;
			m_contact = contact;
		}
		public boolean m_isRepeated;
		public String m_cCode;
		public String m_code;
		public String m_contact;
	}
	private void InitGoodMap()
	{
		mGoodMap.put("001", new MapContent(true, "110222171004","0111C093161102221717051102221710040180001006000000000000000000000000","购买\"原地复活\",点击确定将会发送一条1元短信,不含信息费"));
		mGoodMap.put("002", new MapContent(true, "110222171007","0211C093161102221717051102221710070180001006000000000000000000000000","购买\"魔法书\",点击确定将会发送一条2元短信，不含信息费"));
		mGoodMap.put("003", new MapContent(false,"110222171008","0411C093161102221717051102221710080180001006000000000000000000000000","购买\"解锁关卡\",点击确定将会发送一条4元短信，不含信息费"));
		mGoodMap.put("004", new MapContent(true, "110222171005","0211C093161102221717051102221710050180001006000000000000000000000000","购买\"20000金币\",点击确定将会发送一条2元短信，不含信息费"));
		mGoodMap.put("005", new MapContent(true, "110222171001","0411C093161102221717051102221710010180001006000000000000000000000000","购买\"80000金币\",点击确定将会发送一条4元短信，不含信息费"));
		mGoodMap.put("006", new MapContent(true, "110222171002","0611C093161102221717051102221710020180001006000000000000000000000000","购买\"150000金币\",点击确定将会发送一条6元短信，不含信息费"));
		mGoodMap.put("007", new MapContent(true, "110222171003","0511C093161102221717051102221710030180001006000000000000000000000000","购买\"50000金币+80钻石\",点击确定将会发送一条5元短信，不含信息费"));
		mGoodMap.put("008", new MapContent(true, "110222171006","0611C093161102221717051102221710060180001006000000000000000000000000","购买\"60000金币+120钻石\",点击确定将会发送一条6元短信，不含信息费"));
	}
	/**
	 * Goes through Instance() so the table exists before the lookup. Returns null for any id
	 * outside 001-008.
	 */
	public static MapContent GetGood(String strId)
	{
		return Instance().mGoodMap.get(strId);
	}

    /**
     * Reports to the native side first, then to the analytics helper, which prices the id last
     * stored by IRekooHelper.MakePay.
     */
    public void smsOK(String orderId)
    {
    	Log.e("GrannyChinatele","===========>smsOK");
    	PayFinish(true);
    	IRekooHelper.Instance().DoPayFinish(true);
    }

    /**
     * Failure and cancel both report false, and their orderId and code are not used.
     */
    public void smsFail(String orderId, int code)
    {
    	Log.e("GrannyChinatele","===========>smsOK");
    	PayFinish(false);
    	IRekooHelper.Instance().DoPayFinish(false);
    }

    public void smsCancel(String orderId, int code)
    {
    	Log.e("GrannyChinatele","===========>smsOK");
    	PayFinish(false);
    	IRekooHelper.Instance().DoPayFinish(false);
    }
	private static native void PayFinish(boolean success);
	public static void MakePay(String strId)
	{
		Log.e("GrannyChinatele","IChinaTele"+"------>"+ "MakePay " + "isRepeated = " + GetGood(strId)+" stringID = "+strId);

		MapContent mpc = GetGood(strId);
		
		Log.e("GrannyChinatele","IChinaTele"+"------> "+"Start ");
		// Instance() is the listener, so the outcome comes back through smsOK, smsFail or
		// smsCancel on the singleton.
		SMS.checkFee(mpc.m_cCode,AndroidHelper.cocosActivity, Instance(), mpc.m_code,mpc.m_contact,"发送成功!已成功解锁!",mpc.m_isRepeated);

		Log.e("GrannyChinatele","===========>MakePay");
	}

}
