/*
 * Holds a single shared constant array of twelve integer ids.
 */
package app.theme;

public abstract class ThemeAttrs
{
	public static final int[] styleableAttrs =
	{
		16842948,
		16842987,
		16842993,
	
		2130903513,
		2130903514,
		2130903515,
		2130903516,
		2130903517,
		2130903681,
		2130903991,
		2130904054,
		2130904065
	};
}
