// Stand-in for the runtime: what windows and controls share. Its value is the text shown; style
// setters are accepted and have no effect (the stand-in renders no styles).
package fr.pcsoft.wdjava.ui.champs;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.core.application.WDProjet;
import fr.pcsoft.wdjava.core.application.WDThreadWL;
import fr.pcsoft.wdjava.ui.champs.fenetre.WDFenetre;

public abstract class WDChamp extends WDObjet
{
	protected WDFenetre m_fenetre;
	protected String m_nom = "";
	private int m_x, m_y, m_largeur, m_hauteur;
	private boolean m_visible = true;
	private boolean m_ecouteClic;
	private View m_vue;

	public void initialiserObjet() { }
	public void activerEcoute() { }
	public void terminerInitialisation() { }
	public void clicSurBoutonGauche() { }

	public void setFenetre(WDFenetre fenetre) { m_fenetre = fenetre; }
	public void setNom(String nom) { m_nom = nom; }
	public String getNom() { return m_nom; }
	public void setPositionInitiale(int x, int y) { m_x = x; m_y = y; }
	public void setTailleInitiale(int largeur, int hauteur) { m_largeur = largeur; m_hauteur = hauteur; }
	public void setVisibleInitial(boolean visible) { m_visible = visible; }
	public void setLibelle(String libelle) { setValeur(libelle); }
	public void setValeurInitiale(String valeur) { setValeur(valeur); }

	public void setVisible(boolean visible)
	{
		m_visible = visible;
		actualiser();
	}

	@Override
	protected Object convertir(Object v)
	{
		return texte(v);
	}

	@Override
	public void setValeur(Object v)
	{
		super.setValeur(v);
		actualiser();
	}

	/** A tap runs clicSurBoutonGauche on the WL thread, in the control's window. */
	protected void activerEcouteurClic()
	{
		m_ecouteClic = true;
	}

	/** The control's view, placed at its design position and size (dp), findable by its name. */
	public View creerVue(Context contexte)
	{
		View vue = creerVueChamp(contexte);
		float dp = contexte.getResources().getDisplayMetrics().density;
		FrameLayout.LayoutParams position = new FrameLayout.LayoutParams((int) (m_largeur * dp), (int) (m_hauteur * dp));
		position.leftMargin = (int) (m_x * dp);
		position.topMargin = (int) (m_y * dp);
		vue.setLayoutParams(position);
		vue.setTag(m_nom);
		if (m_ecouteClic)
		{
			vue.setOnClickListener(v -> WDThreadWL.executer(() -> m_fenetre.executer(this::clicSurBoutonGauche)));
		}
		m_vue = vue;
		afficher(vue);
		return vue;
	}

	protected View creerVueChamp(Context contexte)
	{
		return new TextView(contexte);
	}

	private void actualiser()
	{
		WDProjet.executerSurUI(() -> {
			if (m_vue != null)
			{
				afficher(m_vue);
			}
		});
	}

	private void afficher(View vue)
	{
		vue.setVisibility(m_visible ? View.VISIBLE : View.GONE);
		if (vue instanceof TextView)
		{
			((TextView) vue).setText(getString());
		}
		else if (vue instanceof ImageView)
		{
			((ImageView) vue).setImageResource(WDProjet.getInstanceProjet().getIdFichierAssocie(getString()));
		}
	}

	public Object creerPolice_GEN(String nom, double taille, int style) { return null; }
	public void setQuid(long quid) { }
	public void setChecksum(String checksum) { }
	public void setType(int type) { }
	public void setBulle(String bulle) { }
	public void setMenuContextuel(Object menu) { }
	public void setCurseurSouris(int curseur) { }
	public void setNote(String note, String noteUtilisateur) { }
	public void setTailleMin(int largeur, int hauteur) { }
	public void setTailleMax(int largeur, int hauteur) { }
	public void setEtatInitial(int etat) { }
	public void setPlan(int plan) { }
	public void setAltitude(int altitude) { }
	public void setAncrageInitial(int ancrage, int x, int y, int largeur, int hauteur, int options) { }
	public void setTauxParallaxe(int x, int y) { }
	public void setPresenceLibelle(boolean presence) { }
	public void setCadreExterieur(Object cadre, int gauche, int haut, int droite, int bas) { }
	public void setNavigable(boolean navigable) { }
}
