/*
 * Drives the app under Robolectric through GameActivity and Play, and checks two logs: native
 * messages under tag game and analytics events under tag MobclickAgent. SDK answers are called
 * directly on the channel singletons to act as paid, failed or cancelled payments.
 */
package com.jalvivik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.jalvivik.ThirdSDK.AndroidHelper;
import com.jalvivik.ThirdSDK.IAlipay;
import com.jalvivik.ThirdSDK.IChinaTele;
import com.jalvivik.ThirdSDK.IMoblieMarket;
import com.jalvivik.ThirdSDK.IUnicom;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Runs the program as it is joined: GameActivity starts it, the test buys as the native game
 * would and answers as a paying SDK would; outcomes are read from the log.
 */
@RunWith(RobolectricTestRunner.class)
public class BillingTest
{
	@Test
	public void startSendsTheSimsMobileTypeAndSetsTheChannelsUp()
	{
		// 46020 matches no case in GetMobileType, so it must yield 0.
		String[][] sims = { { "46002", "1" }, { "46006", "2" }, { "46011", "3" }, { "46020", "0" } };
		for (String[] sim : sims)
		{
			ShadowLog.clear();
			assertSame(Play.Start(sim[0]), AndroidHelper.cocosActivity);
			assertEquals(List.of("IRekooHelper SendMobileType " + sim[1]), Messages("game"));
			// Login is reported once at start, with a null map.
			assertEquals(List.of("gblnn-login null"), Messages("MobclickAgent"));
			assertTrue(Messages("GrannyCMCC").contains("MoblieMarket onInitFinish 成功6"));
		}
	}

	@Test
	public void eachMobileTypeBuysThroughItsOwnChannel() throws InterruptedException
	{
		// An empty operator gives mobile type 0, which this test expects to route to Alipay.
		String[][] routes = { { "46000", "IMoblieMarket" }, { "46001", "IUnicom" }, { "46003", "IChinaTele" }, { "", "IAlipay" } };
		for (String[] route : routes)
		{
			Play.Start(route[0]);
			ShadowLog.clear();
			Play.Buy("002");
			// Every stub SDK answers an order unpaid, so each route must end in exactly one false
			// PayFinish and no analytics event.
			assertEquals(List.of(route[1] + " PayFinish false"), Messages("game"));
			assertEquals(List.of(), Messages("MobclickAgent"));
		}
	}

	@Test
	public void telecomReportsPaidWithItsPriceAndFailOrCancelAsUnpaid() throws InterruptedException
	{
		Play.Start("46003");
		// Buying 002 first means the answers below follow an order for that id, and a paid answer
		// is expected to report its price of 200.
		Play.Buy("002");
		AssertAnswer(() -> IChinaTele.Instance().smsOK("order"), "IChinaTele PayFinish true", "gblnn-pay {RMB=200}");
		AssertAnswer(() -> IChinaTele.Instance().smsFail("order", 1), "IChinaTele PayFinish false");
		AssertAnswer(() -> IChinaTele.Instance().smsCancel("order", 1), "IChinaTele PayFinish false");
	}

	@Test
	public void chinaMobilePaysOnCodes102And104Only()
	{
		Play.Start("46000");
		// No Buy comes before these codes, and even the paid ones are expected to send no
		// analytics event.
		AssertAnswer(() -> IMoblieMarket.instance().onBillingFinish(102, null), "IMoblieMarket PayFinish true");
		AssertAnswer(() -> IMoblieMarket.instance().onBillingFinish(104, null), "IMoblieMarket PayFinish true");
		AssertAnswer(() -> IMoblieMarket.instance().onBillingFinish(103, null), "IMoblieMarket PayFinish false");
	}

	@Test
	public void unicomAndAlipayReportPaidWithItsPriceAndUnpaid() throws InterruptedException
	{
		Play.Start("46001");
		Play.Buy("003");
		// The same price, 400 for item 003, is expected from both Unicom and Alipay.
		AssertAnswer(() -> IUnicom.Instance().onPayResult("003", true), "IUnicom PayFinish true", "gblnn-pay {RMB=400}");
		AssertAnswer(() -> IUnicom.Instance().onPayResult("003", false), "IUnicom PayFinish false");
		AssertAnswer(() -> IAlipay.Instance().onPayResult("003", true), "IAlipay PayFinish true", "gblnn-pay {RMB=400}");
		AssertAnswer(() -> IAlipay.Instance().onPayResult("003", false), "IAlipay PayFinish false");
	}

	@Test
	public void alipayOnlyItemsHaveTheirPriceAndUnknownIdsCostNothing() throws InterruptedException
	{
		Play.Start("");
		Play.Buy("012");
		// 012 is expected to report 9999, and 777, which matches no price, reports RMB=0.
		AssertAnswer(() -> IAlipay.Instance().onPayResult("012", true), "IAlipay PayFinish true", "gblnn-pay {RMB=9999}");
		Play.Buy("777");
		AssertAnswer(() -> IAlipay.Instance().onPayResult("777", true), "IAlipay PayFinish true", "gblnn-pay {RMB=0}");
	}

	private static void AssertAnswer(Runnable answer, String payFinish, String... events)
	{
		// Clearing first limits both checks to what this one answer logs, and passing no events
		// asserts that none were sent.
		ShadowLog.clear();
		answer.run();
		assertEquals(List.of(payFinish), Messages("game"));
		assertEquals(List.of(events), Messages("MobclickAgent"));
	}

	private static List<String> Messages(String tag)
	{
		return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
	}
}
