// Stand-in for the runtime's value base class: a value compared, added and converted by value.
package fr.pcsoft.wdjava.core;

import fr.pcsoft.wdjava.core.types.WDChaineU;
import fr.pcsoft.wdjava.core.types.WDReel;

import java.math.BigDecimal;

public class WDObjet
{
	protected Object valeur;

	/** Converts a raw value to this type's own; the base type keeps it as it is. */
	protected Object convertir(Object v)
	{
		return v;
	}

	public void setValeur(Object v)
	{
		valeur = convertir(brut(v));
	}

	public String getString()
	{
		return texte(valeur);
	}

	public double getDouble()
	{
		return nombre(valeur);
	}

	public int getInt()
	{
		return (int) getDouble();
	}

	public boolean getBoolean()
	{
		return booleen(valeur);
	}

	public BigDecimal getBigDecimal()
	{
		return BigDecimal.valueOf(getDouble());
	}

	public <T> T checkType(Class<T> type)
	{
		return type.isInstance(this) ? type.cast(this) : null;
	}

	public boolean opEgal(Object o)
	{
		Object v = brut(o);
		if (valeur instanceof String || v instanceof String)
		{
			return getString().equals(texte(v));
		}
		if (valeur instanceof Boolean || v instanceof Boolean)
		{
			return getBoolean() == booleen(v);
		}
		return getDouble() == nombre(v);
	}

	public WDObjet opPlus(Object o)
	{
		Object v = brut(o);
		if (valeur instanceof String || v instanceof String)
		{
			return new WDChaineU(getString() + texte(v));
		}
		return new WDReel(getDouble() + nombre(v));
	}

	public boolean opInf(Object o)
	{
		return getDouble() < nombre(brut(o));
	}

	@Override
	public String toString()
	{
		return getString();
	}

	protected static Object brut(Object o)
	{
		return o instanceof WDObjet ? ((WDObjet) o).valeur : o;
	}

	/** Text of a raw value; a decimal drops a trailing ".0". */
	protected static String texte(Object v)
	{
		if (v == null)
		{
			return "";
		}
		if (v instanceof Double || v instanceof Float)
		{
			String s = BigDecimal.valueOf(((Number) v).doubleValue()).stripTrailingZeros().toPlainString();
			return s.equals("-0") ? "0" : s;
		}
		return v.toString();
	}

	protected static boolean booleen(Object v)
	{
		return v instanceof String ? !v.equals("") && !v.equals("0") : v instanceof Boolean ? (Boolean) v : nombre(v) != 0;
	}

	protected static double nombre(Object v)
	{
		if (v instanceof Number)
		{
			return ((Number) v).doubleValue();
		}
		if (v instanceof Boolean)
		{
			return (Boolean) v ? 1 : 0;
		}
		String s = texte(v).trim();
		return s.isEmpty() ? 0 : Double.parseDouble(s);
	}
}
