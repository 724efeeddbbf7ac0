/*
 * Supplies the runtime with fixed splash-screen settings: a background image, no loading animation
 * and no gradient, with zero ids for version info, logo, loading message and application name.
 */
package com.qualalor.catchmoney.wdgen;

import com.qualalor.catchmoney.R;

import fr.pcsoft.wdjava.core.application.IWDSplashScreen;
import fr.pcsoft.wdjava.ui.style.degrade.IWDDegrade;

public class WDSplashScreenGen implements IWDSplashScreen
{
	public boolean isAvecAnimationChargement()
	{
		return false;
	}
	public int getCouleurFond()
	{
		return 0x00FFFFFF;
	}
	public int getCouleurLibelle()
	{
		// The label color uses the same value as the background color.
		return 0x00FFFFFF;
	}
	public IWDDegrade getFondDegrade()
	{
		return null;
	}
	public int getIdImageFond()
	{
		return R.drawable.splashscreen_portraitssssssdddsss_1;
	}
	public int getIdInfoVersion()
	{
		return 0;
	}
	public int getIdLogo()
	{
		return 0;
	}
	public int getIdMessageChargement()
	{
		return 0;
	}
	public int getIdNomApplication()
	{
		return 0;
	}

	public int getModeAffichageImageFond()
	{
		return 8;
	}
}
