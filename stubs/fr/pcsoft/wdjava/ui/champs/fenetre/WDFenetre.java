// Stand-in for the runtime: a window, opened modally on the WL thread and shown by its activity.
package fr.pcsoft.wdjava.ui.champs.fenetre;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.IWDEnsembleElement;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.application.WDThreadWL;
import fr.pcsoft.wdjava.core.types.WDBooleen;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

import java.util.ArrayList;
import java.util.List;

public abstract class WDFenetre extends WDChamp
{
	private static WDFenetre ms_courante;
	private final List<WDChamp> m_champs = new ArrayList<>();
	private String m_imageFond;
	private volatile boolean m_ouverte;
	private WDObjet m_valeurRenvoyee;
	private volatile Activity m_activite;

	public abstract WDProjet getProjet();

	public abstract IWDEnsembleElement getEnsemble();

	protected void creerChamps() { }

	public void declarerGlobale(WDObjet[] parametres) { }

	public void declarerGlobale(WDObjet[] parametres, int nbObligatoires, int nbOptionnels) { }

	public void ajouter(String nom, WDChamp champ)
	{
		m_champs.add(champ);
	}

	public WDFenetre getWDFenetreThis()
	{
		return this;
	}

	public void checkOuverture()
	{
		if (!m_ouverte)
		{
			throw new IllegalStateException("The window " + getNom() + " is not open.");
		}
	}

	/** The window whose code is running on the WL thread. */
	public static WDFenetre getFenetreCourante()
	{
		return ms_courante;
	}

	/** Runs code of this window on the WL thread. */
	public void executer(Runnable code)
	{
		WDFenetre avant = ms_courante;
		ms_courante = this;
		try
		{
			code.run();
		}
		finally
		{
			ms_courante = avant;
		}
	}

	/** Opens the window modally: returns, on the WL thread, the value it returned once closed. */
	public WDObjet ouvrir(WDObjet[] parametres)
	{
		m_champs.clear();
		m_valeurRenvoyee = new WDBooleen(false);
		m_activite = null;
		m_ouverte = true;
		creerChamps();
		initialiserObjet();
		executer(() -> declarerGlobale(parametres));
		Context contexte = getProjet().getContexte();
		Intent intent = new Intent().setClassName(contexte, getClass().getName() + "$WDActiviteFenetre").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		WDProjet.executerSurUI(() -> contexte.startActivity(intent));
		WDThreadWL.attendre(() -> !m_ouverte);
		return m_valeurRenvoyee;
	}

	public void fermer(WDObjet valeurRenvoyee)
	{
		if (valeurRenvoyee != null)
		{
			m_valeurRenvoyee = valeurRenvoyee;
		}
		m_ouverte = false;
		// The activity shown now: the window may be opened again before this runs.
		Activity activite = m_activite;
		WDProjet.executerSurUI(() -> {
			if (activite != null)
			{
				activite.finish();
			}
		});
	}

	/** The window on screen: background image and each control's view. */
	public View creerVue(Activity activite)
	{
		m_activite = activite;
		if (!m_ouverte)
		{
			activite.finish();
		}
		FrameLayout racine = new FrameLayout(activite);
		racine.setTag(getNom());
		int fond = getProjet().getIdFichierAssocie(m_imageFond);
		if (fond != 0)
		{
			racine.setBackgroundResource(fond);
		}
		for (WDChamp champ : m_champs)
		{
			racine.addView(champ.creerVue(activite));
		}
		return racine;
	}

	public void setImageFond(String image, int mode, int a, int b)
	{
		m_imageFond = image;
	}

	public void setCouleur(int couleur) { }
	public void setCouleurFond(int couleur) { }
	public void setTitre(String titre) { }
	public void setPositionFenetre(int position) { }
	public void setPersistant(boolean persistant) { }
	public void setGFI(boolean gfi) { }
	public void setAnimationFenetre(int animation) { }
	public void setCouleurTexteAutomatique(int couleur) { }
	public void setCouleurBarreSysteme(int couleur) { }

	public String getNomGabarit() { return ""; }
	public boolean isMasquageAutomatiqueActionBar() { return false; }
	public boolean isAvecAscenseurAuto() { return false; }
	public int getModeContexteHF() { return 0; }
	public int getModeActionBar() { return 0; }
	public int getModeBarreSysteme() { return 0; }
	public boolean isMaximisee() { return false; }
	public boolean isThemeDark() { return false; }
	public boolean isAvecBarreDeTitre() { return false; }
	public boolean isUniteAffichageLogique() { return false; }
}
