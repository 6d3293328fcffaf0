package com.jalvivik;

import static org.robolectric.Shadows.shadowOf;

import android.telephony.TelephonyManager;

import com.jalvivik.ThirdSDK.IRekooHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The start command: the host's part under Robolectric. Starts GameActivity with the SIM operator
 * from -Dsim, then, as the native game would, buys each id in -Dgoods and waits for its PayFinish.
 */
@RunWith(RobolectricTestRunner.class)
public class Play
{
	@Test
	public void play() throws InterruptedException
	{
		ShadowLog.stream = System.out;
		Start(System.getProperty("sim", ""));
		for (String id : System.getProperty("goods", "").split(","))
			Buy(id);
	}

	static GameActivity Start(String simOperator)
	{
		ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class);
		shadowOf(controller.get().getSystemService(TelephonyManager.class)).setSimOperator(simOperator);
		return controller.setup().get();
	}

	// The China Mobile channel answers on another thread, so this waits for the PayFinish log.
	static void Buy(String id) throws InterruptedException
	{
		long finished = PayFinishCount();
		IRekooHelper.MakePay(id);
		for (int wait = 0; wait < 500 && PayFinishCount() == finished; wait++)
			Thread.sleep(10);
	}

	static long PayFinishCount()
	{
		return ShadowLog.getLogsForTag("game").stream().filter(log -> log.msg.contains("PayFinish")).count();
	}
}
