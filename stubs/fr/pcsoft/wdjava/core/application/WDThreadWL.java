// Stand-in for the runtime: the WL thread, on which all of the app's code runs in order.
package fr.pcsoft.wdjava.core.application;

import java.util.ArrayDeque;
import java.util.function.BooleanSupplier;

public final class WDThreadWL extends Thread
{
	/** Thrown to leave the running code at once when the program ends. */
	public static final class FinProgramme extends Error
	{
	}

	private static volatile WDThreadWL ms_courant;
	private final ArrayDeque<Runnable> m_file = new ArrayDeque<>();
	private boolean m_enAttente;

	private WDThreadWL()
	{
		super("WL");
		setDaemon(true);
	}

	static void demarrer(Runnable premiereTache)
	{
		ms_courant = new WDThreadWL();
		ms_courant.m_file.add(premiereTache);
		ms_courant.start();
	}

	/** Queues code to run on the WL thread. */
	public static void executer(Runnable tache)
	{
		WDThreadWL t = ms_courant;
		synchronized (t)
		{
			t.m_file.add(tache);
			t.notifyAll();
		}
	}

	/** True when the WL thread has nothing to run and waits (or has ended): the host's cue. */
	public static boolean isEnAttente()
	{
		WDThreadWL t = ms_courant;
		if (t == null)
		{
			return true;
		}
		synchronized (t)
		{
			return !t.isAlive() || (t.m_enAttente && t.m_file.isEmpty());
		}
	}

	/** Modal wait, on the WL thread: runs the queued code until the condition holds. */
	public static void attendre(BooleanSupplier fin)
	{
		while (!fin.getAsBoolean())
		{
			ms_courant.executerSuivante();
		}
	}

	private void executerSuivante()
	{
		Runnable tache;
		synchronized (this)
		{
			m_enAttente = true;
			while (m_file.isEmpty())
			{
				try
				{
					wait();
				}
				catch (InterruptedException e)
				{
					throw new FinProgramme();
				}
			}
			m_enAttente = false;
			tache = m_file.poll();
		}
		try
		{
			tache.run();
		}
		catch (RuntimeException e)
		{
			e.printStackTrace();
		}
	}

	@Override
	public void run()
	{
		try
		{
			while (true)
			{
				executerSuivante();
			}
		}
		catch (FinProgramme fin)
		{
			WDProjet.getInstanceProjet().terminer();
		}
	}
}
