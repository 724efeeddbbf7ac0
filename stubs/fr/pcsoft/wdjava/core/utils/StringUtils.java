// Stand-in for the runtime's string utilities.
package fr.pcsoft.wdjava.core.utils;

public final class StringUtils
{
	public static boolean isEmpty(String s)
	{
		return StringHelper.isNullOrEmpty(s);
	}
}
