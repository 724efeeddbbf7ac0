// Stand-in for the runtime: program functions.
package fr.pcsoft.wdjava.api;

import android.widget.Toast;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.application.WDThreadWL;
import fr.pcsoft.wdjava.core.types.WDBooleen;

public final class WDAPIVM
{
	/** There is no test mode on a device. */
	public static WDObjet enModeTest()
	{
		return new WDBooleen(false);
	}

	/** Shows the message, leaves the running code at once and ends the program. */
	public static void finProgramme(WDObjet[] message)
	{
		if (message.length > 0 && !message[0].getString().isEmpty())
		{
			String texte = message[0].getString();
			WDProjet.executerSurUI(() -> Toast.makeText(WDProjet.getInstanceProjet().getContexte(), texte, Toast.LENGTH_LONG).show());
		}
		throw new WDThreadWL.FinProgramme();
	}
}
