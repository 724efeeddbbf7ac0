// Stand-in for the runtime: a 4-byte integer value.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDEntier4 extends WDObjet
{
	public WDEntier4()
	{
		this(0);
	}

	public WDEntier4(int n)
	{
		setValeur(n);
	}

	@Override
	protected Object convertir(Object v)
	{
		return (int) nombre(v);
	}
}
