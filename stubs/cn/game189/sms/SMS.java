// Stand-in for the Telecom SMS billing SDK: no SMS is sent, so every fee check answers unpaid.
package cn.game189.sms;

import android.app.Activity;

public class SMS
{
	public static final int SMS_NOT_SENT = 1;

	public static void checkFee(String feeCode, Activity activity, SMSListener listener, String code, String contact, String successText, boolean isRepeated)
	{
		listener.smsFail(feeCode, SMS_NOT_SENT);
	}
}
