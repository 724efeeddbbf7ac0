// Stand-in for the runtime: fills the %1..%n markers of a message.
package fr.pcsoft.wdjava.core.i18n.messages;

public final class MessageFormatter
{
	public static String format(String message, String... valeurs)
	{
		// From the last marker down, so that %1 does not take the start of %10.
		for (int i = valeurs.length; i >= 1; i--)
		{
			message = message.replace("%" + i, valeurs[i - 1]);
		}
		return message;
	}
}
