// Stand-in for the runtime: the value of a global that has not been created yet.
package fr.pcsoft.wdjava.core;

public class WDVarNonAllouee extends WDObjet
{
	public static final WDObjet ref = new WDVarNonAllouee();

	@Override
	protected Object convertir(Object v)
	{
		throw new IllegalStateException("The variable is not allocated.");
	}
}
