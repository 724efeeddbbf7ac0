// Stand-in for the runtime: string functions.
package fr.pcsoft.wdjava.api;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.types.WDChaineU;

import java.io.File;
import java.util.regex.Pattern;

public final class WDAPIChaine
{
	/** The folder path with its separator at the end. */
	public static WDObjet completeRep(String rep)
	{
		return new WDChaineU(rep.endsWith(File.separator) ? rep : rep + File.separator);
	}

	/** The n-th (1-based) part of a text cut at each separator; empty past the last. */
	public static WDObjet extraitChaine(WDObjet texte, int rang, String separateur)
	{
		String[] parties = texte.getString().split(Pattern.quote(separateur), -1);
		return new WDChaineU(rang >= 1 && rang <= parties.length ? parties[rang - 1] : "");
	}
}
