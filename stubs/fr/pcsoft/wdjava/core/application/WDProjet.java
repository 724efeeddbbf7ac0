// Stand-in for the runtime: the project (windows, globals, procedure collections, associated files)
// and the app's lifecycle.
package fr.pcsoft.wdjava.core.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.api.WDAPIVM;
import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.erreur.WDException;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public abstract class WDProjet implements IWDEnsembleElement, Application.ActivityLifecycleCallbacks
{
	protected static WDProjet ms_instance;
	private final Map<String, WDFenetre> m_fenetres = new HashMap<>();
	private final Map<String, WDObjet> m_globales = new HashMap<>();
	private final List<Object> m_collections = new ArrayList<>();
	private final Map<String, Integer> m_fichiers = new HashMap<>();
	private final List<Activity> m_activites = new ArrayList<>();
	private Application m_application;
	private int m_nbDemarrees;
	private boolean m_arrierePlan;
	private volatile boolean m_termine;

	protected WDProjet()
	{
		ms_instance = this;
	}

	public static WDProjet getInstanceProjet()
	{
		return ms_instance;
	}

	public abstract String getPackageRacine();

	public void setLangueProjet(int[] langues, int[] alphabets, int langueDefaut, boolean langueSysteme)
	{
	}

	public void ajouterCollectionProcedures(Object collection)
	{
		m_collections.add(collection);
	}

	public void ajouterFenetre(String nom, WDFenetre fenetre)
	{
		m_fenetres.put(nom, fenetre);
	}

	/** The window added under that name. */
	public WDFenetre getFenetre(String nom)
	{
		return m_fenetres.get(nom);
	}

	public void ajouterVariableGlobale(String nom, WDObjet variable)
	{
		m_globales.put(nom, variable);
	}

	public WDObjet getVariableGlobale(String nom)
	{
		return m_globales.get(nom);
	}

	/** Pairs a design-time file path with its drawable. */
	public void ajouterFichierAssocie(String chemin, int idRessource, String options)
	{
		m_fichiers.put(cleFichier(chemin), idRessource);
	}

	/** The drawable of a design-time path, compared without case and without any "?..." suffix; 0 when none. */
	public int getIdFichierAssocie(String chemin)
	{
		return chemin == null ? 0 : m_fichiers.getOrDefault(cleFichier(chemin), 0);
	}

	private static String cleFichier(String chemin)
	{
		int options = chemin.indexOf('?');
		return (options < 0 ? chemin : chemin.substring(0, options)).toLowerCase(Locale.ROOT);
	}

	/** Calls "COLLECTION.Procedure" of a procedure collection, both found by name without case. */
	public void appelerProcedure(String nom, Object... parametres)
	{
		String[] parties = nom.split("\\.");
		for (Object collection : m_collections)
		{
			if (!collection.getClass().getSimpleName().equalsIgnoreCase("GWDCP" + parties[0]))
			{
				continue;
			}
			for (Method procedure : collection.getClass().getMethods())
			{
				if (procedure.getName().equalsIgnoreCase("fWD_" + parties[1]) && procedure.getParameterCount() == parametres.length)
				{
					try
					{
						procedure.invoke(null, parametres);
					}
					catch (InvocationTargetException e)
					{
						if (e.getCause() instanceof Error)
						{
							throw (Error) e.getCause();
						}
						throw new WDException(String.valueOf(e.getCause()));
					}
					catch (IllegalAccessException e)
					{
						throw new WDException(e.toString());
					}
					return;
				}
			}
		}
		throw new WDException("The procedure " + nom + " is unknown.");
	}

	public Application getContexte()
	{
		return m_application;
	}

	/** The activity on top of the app's screens. */
	public Activity getActiviteCourante()
	{
		for (int i = m_activites.size() - 1; i >= 0; i--)
		{
			if (!m_activites.get(i).isFinishing())
			{
				return m_activites.get(i);
			}
		}
		return null;
	}

	public static void executerSurUI(Runnable code)
	{
		new Handler(Looper.getMainLooper()).post(code);
	}

	/** Started by the launcher: the project's start-up code, then the first window, on the WL thread. */
	void demarrer(Activity lanceur, String premiereFenetre)
	{
		m_application = lanceur.getApplication();
		m_application.registerActivityLifecycleCallbacks(this);
		m_activites.add(lanceur);
		declarerRessources();
		initCollections();
		WDThreadWL.demarrer(() -> {
			trtInitProjet();
			// Closing the first window ends the program.
			WDAPIFenetre.ouvre(getFenetre(premiereFenetre));
			WDAPIVM.finProgramme(new WDObjet[0]);
		});
	}

	/** The end of the program, on the WL thread: the closing code, then every screen closes. */
	void terminer()
	{
		m_termine = true;
		try
		{
			trtTerminaisonProjet();
			terminaisonCollections();
		}
		finally
		{
			executerSurUI(() -> {
				for (Activity activite : m_activites)
				{
					activite.finish();
				}
			});
		}
	}

	protected void declarerRessources()
	{
	}

	public void initCollections()
	{
	}

	public void terminaisonCollections()
	{
	}

	public void trtInitProjet()
	{
	}

	public void trtTerminaisonProjet()
	{
	}

	public void trtActivationApplication()
	{
	}

	public void trtDesactivationApplication()
	{
	}

	@Override
	public void onActivityCreated(Activity activite, Bundle etat)
	{
		m_activites.add(activite);
	}

	@Override
	public void onActivityStarted(Activity activite)
	{
		if (m_nbDemarrees++ == 0 && m_arrierePlan && !m_termine)
		{
			m_arrierePlan = false;
			WDThreadWL.executer(this::trtActivationApplication);
		}
	}

	@Override
	public void onActivityStopped(Activity activite)
	{
		if (--m_nbDemarrees == 0 && !m_termine)
		{
			m_arrierePlan = true;
			WDThreadWL.executer(this::trtDesactivationApplication);
		}
	}

	@Override
	public void onActivityDestroyed(Activity activite)
	{
		m_activites.remove(activite);
	}

	@Override
	public void onActivityResumed(Activity activite)
	{
	}

	@Override
	public void onActivityPaused(Activity activite)
	{
	}

	@Override
	public void onActivitySaveInstanceState(Activity activite, Bundle etat)
	{
	}
}
