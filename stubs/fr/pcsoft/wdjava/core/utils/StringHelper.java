// Stand-in for the runtime's string helpers.
package fr.pcsoft.wdjava.core.utils;

public final class StringHelper
{
	public static boolean isNullOrEmpty(String s)
	{
		return s == null || s.isEmpty();
	}
}
