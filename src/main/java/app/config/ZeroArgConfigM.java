/*
 * Subclass of PurchaseRefresher whose constructor always passes zero upward.
 */
package app.config;

import refresh.PurchaseRefresher;

public final class ZeroArgConfigM extends PurchaseRefresher
{
	public ZeroArgConfigM()
	{ super(0); }
}
