// Stand-in for the runtime: reports an error of the app's code by raising it.
package fr.pcsoft.wdjava.core.erreur;

public final class WDErreurManager
{
	public static void signalError(String message)
	{
		throw new WDException(message);
	}
}
