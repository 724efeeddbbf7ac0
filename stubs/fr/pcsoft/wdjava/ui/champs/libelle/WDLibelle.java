// Stand-in for the runtime: a label control, shown as a text view.
package fr.pcsoft.wdjava.ui.champs.libelle;

import fr.pcsoft.wdjava.core.WDObjet;
import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDLibelle extends WDChamp
{
	public void setTypeSaisie(int type) { }
	public void setMasqueSaisie(WDObjet masque) { }
	public void setCadrageHorizontal(int cadrage) { }
	public void setCadrageVertical(int cadrage) { }
	public void setEllipse(int ellipse) { }
	public void setStyleLibelle(int couleur, int couleurFond, Object police, int a, int b, int c) { }
}
