// Stand-in for the runtime: converts the runtime's 0-based indexes to the user's 1-based ones.
package fr.pcsoft.wdjava.core;

public final class IndexConverter
{
	public static int toUserIndex(int index)
	{
		return index + 1;
	}
}
