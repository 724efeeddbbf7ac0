// Stand-in for the runtime: the application's context, here its current language.
package fr.pcsoft.wdjava.core.application;

import java.util.Locale;

public final class ApplicationContext
{
	private static final ApplicationContext INSTANCE = new ApplicationContext();

	public static ApplicationContext getInstance()
	{
		return INSTANCE;
	}

	/** The ISO 639 code of the current language: the device's. */
	public String getLanguage()
	{
		return Locale.getDefault().getLanguage();
	}
}
