// Stand-in for the runtime: the launcher activity, which shows the splash and starts the project.
package fr.pcsoft.wdjava.core.application;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

public abstract class WDAbstractLanceur extends Activity
{
	public abstract Class<? extends WDProjet> getClasseProjet();

	@Override
	protected void onCreate(Bundle etat)
	{
		super.onCreate(etat);
		try
		{
			WDProjet projet = getClasseProjet().getDeclaredConstructor().newInstance();
			IWDSplashScreen splash = (IWDSplashScreen) Class.forName(projet.getPackageRacine() + ".wdgen.WDSplashScreenGen").getDeclaredConstructor().newInstance();
			FrameLayout fond = new FrameLayout(this);
			int couleur = splash.getCouleurFond();
			fond.setBackgroundColor(Color.rgb(couleur & 0xFF, (couleur >> 8) & 0xFF, (couleur >> 16) & 0xFF));
			ImageView image = new ImageView(this);
			image.setImageResource(splash.getIdImageFond());
			fond.addView(image);
			setContentView(fond);
			Bundle meta = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA).metaData;
			projet.demarrer(this, meta.getString("first_window"));
		}
		catch (ReflectiveOperationException | PackageManager.NameNotFoundException e)
		{
			throw new IllegalStateException(e);
		}
	}
}
