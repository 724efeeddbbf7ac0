// Stand-in for the runtime: the splash screen settings that the stand-in shows.
package fr.pcsoft.wdjava.core.application;

public interface IWDSplashScreen
{
	/** Colour in the runtime's form, 0x00BBGGRR. */
	int getCouleurFond();

	int getIdImageFond();
}
