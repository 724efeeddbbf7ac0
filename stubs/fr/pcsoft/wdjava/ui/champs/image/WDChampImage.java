// Stand-in for the runtime: an image control, shown as an image view of its associated drawable.
package fr.pcsoft.wdjava.ui.champs.image;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import fr.pcsoft.wdjava.ui.champs.WDChamp;

public class WDChampImage extends WDChamp
{
	@Override
	protected View creerVueChamp(Context contexte)
	{
		return new ImageView(contexte);
	}

	public void setTransparence(int transparence) { }
	public void setParamImage(int mode, int a, boolean b, int c) { }
	public void setSymetrie(int symetrie) { }
	public void setZoneClicage(boolean zone) { }
	public void setPCodeMultitouch(boolean multitouch) { }
	public void setChargementEnTacheDeFond(boolean fond) { }
	public void setOrientationExif(boolean exif) { }
	public void setParamAnimation(int a, int b, boolean c, int d, boolean e, boolean f) { }
	public void setAnimationInitiale(boolean animation) { }
	public void setStyleLibelle(int couleur, Object police, int a, int b, int c) { }
}
