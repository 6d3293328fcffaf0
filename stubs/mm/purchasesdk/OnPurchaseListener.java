// Stand-in for the listener of the China Mobile billing SDK: the answers that IMoblieMarket takes.
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener
{
	void onAfterApply();

	void onAfterDownload();

	void onBeforeApply();

	void onBeforeDownload();

	void onBillingFinish(int code, HashMap result);

	void onInitFinish(int code);

	void onQueryFinish(int code, HashMap result);
}
