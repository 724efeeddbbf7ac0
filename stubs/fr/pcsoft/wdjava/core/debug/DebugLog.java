// Stand-in for the runtime's debug log.
package fr.pcsoft.wdjava.core.debug;

public final class DebugLog
{
	public static void logException(String tag, Throwable e)
	{
		System.err.println(tag + ": " + e);
	}
}
