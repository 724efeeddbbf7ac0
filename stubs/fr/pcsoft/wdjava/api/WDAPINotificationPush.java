// Stand-in for the runtime: push notifications. The stand-in makes a registration token itself and
// hands it to the named procedure on the WL thread.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.application.WDThreadWL;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import java.util.UUID;

public final class WDAPINotificationPush
{
	/** Registers for push; "COLLECTION.Procedure" is then called with (true, token). */
	public static void notifPushActive(WDObjet procedure)
	{
		String nom = procedure.getString();
		String jeton = UUID.randomUUID().toString().replace("-", "");
		WDThreadWL.executer(() -> WDProjet.getInstanceProjet().appelerProcedure(nom, new WDBooleen(true), new WDChaineU(jeton)));
	}
}
