/*
 * Callback interface with one method that receives a Response.
 */
package app.config;

import dialogs.Response;

public interface ResultCallback
{
	void onResult(Response response);
}
