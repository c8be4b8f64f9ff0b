/*
 * Subclass of PurchaseRefresher whose constructor always passes zero upward.
 */
package app.config;

import refresh.PurchaseRefresher;

public final class ZeroArgConfigK extends PurchaseRefresher
{
	public ZeroArgConfigK()
	{ super(0); }
}
