/*
 * Subclass of PurchaseRefresher whose constructor always passes zero upward.
 */
package app.config;

import refresh.PurchaseRefresher;

public final class ZeroArgConfigF extends PurchaseRefresher
{
	public ZeroArgConfigF()
	{ super(0); }
}
