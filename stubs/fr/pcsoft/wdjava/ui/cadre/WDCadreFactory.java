// Stand-in for the runtime: frames of controls; the stand-in renders none.
package fr.pcsoft.wdjava.ui.cadre;

public final class WDCadreFactory
{
	public static Object creerCadre_GEN(int type, int a, int b, int c, double d, double e, int f, int g)
	{
		return null;
	}
}
