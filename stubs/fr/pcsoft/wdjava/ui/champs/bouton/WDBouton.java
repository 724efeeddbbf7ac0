// Stand-in for the runtime: a button control, shown as a button.
package fr.pcsoft.wdjava.ui.champs.bouton;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDBouton extends WDChamp
{
	@Override
	protected View creerVueChamp(Context contexte)
	{
		return new Button(contexte);
	}

	public void setMenuContextuelSysteme() { }
	public void setImageEtat(int etat) { }
	public void setImageFondEtat(int etat) { }
	public void setNumTab(int numero) { }
	public void setLettreAppel(int lettre) { }
	public void setTypeBouton(int type) { }
	public void setTypeActionPredefinie(int type) { }
	public void setBoutonOnOff(boolean onOff) { }
	public void setLibelleVAlign(int cadrage) { }
	public void setLibelleHAlign(int cadrage) { }
	public void setImage(String image, int a, int b, int c, Object d, Object e, Object f) { }
	public void setStyleLibelleRepos(int couleur, Object police, int a, int b) { }
	public void setStyleLibelleSurvol(int couleur, Object police, int a, int b) { }
	public void setStyleLibelleEnfonce(int couleur, Object police, int a, int b) { }
	public void setCadreRepos(Object cadre) { }
	public void setCadreSurvol(Object cadre) { }
	public void setCadreEnfonce(Object cadre) { }
	public void setImageFond(String image, int a, int b, int c, int d) { }
}
