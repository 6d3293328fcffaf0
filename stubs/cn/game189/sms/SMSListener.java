// Stand-in for the listener of the Telecom SMS billing SDK: the answers that IChinaTele takes.
package cn.game189.sms;

public interface SMSListener
{
	void smsOK(String orderId);

	void smsFail(String orderId, int code);

	void smsCancel(String orderId, int code);
}
