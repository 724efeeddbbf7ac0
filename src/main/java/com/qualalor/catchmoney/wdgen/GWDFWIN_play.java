/*
 * Declares an empty window named WIN_play, with only a size and no controls. Its activity resolves
 * to the project's single WIN_play instance, so opening the window by name shows that object.
 */
package com.qualalor.catchmoney.wdgen;

import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.ui.activite.WDActivite;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

/**
 * Window WIN_play: nothing in the project gives it content.
 */
public class GWDFWIN_play extends WDFenetre
{
	@Override
	public void initialiserObjet()
	{
		super.setNom("WIN_play");
		super.setTailleInitiale(275,350);
		activerEcoute();
		super.terminerInitialisation();
	}

	@Override
	public WDProjet getProjet()
	{
		return GWDPCatch_Money.getInstance();
	}

	@Override
	public IWDEnsembleElement getEnsemble()
	{
		return GWDPCatch_Money.getInstance();
	}

	@Override
	public void activerEcoute()
	{
	}

	public static class WDActiviteFenetre extends WDActivite
	{
		@Override
		protected WDFenetre getFenetre()
		{
			// Each launch of this activity shows that same shared instance.
			return GWDPCatch_Money.getInstance().mWD_WIN_play;
		}
	}
}
