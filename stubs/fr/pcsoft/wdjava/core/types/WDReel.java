// Stand-in for the runtime: a decimal value.
package fr.pcsoft.wdjava.core.types;

import fr.pcsoft.wdjava.core.WDObjet;

public class WDReel extends WDObjet
{
	public WDReel()
	{
		this(0);
	}

	public WDReel(double d)
	{
		setValeur(d);
	}

	@Override
	protected Object convertir(Object v)
	{
		return nombre(v);
	}
}
