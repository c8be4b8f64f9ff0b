/*
 * Subclass of PurchaseRefresher whose constructor always passes zero upward.
 */
package app.config;

import refresh.PurchaseRefresher;

public final class ZeroArgConfigG extends PurchaseRefresher
{
	public ZeroArgConfigG()
	{ super(0); }
}
