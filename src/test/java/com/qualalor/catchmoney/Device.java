package com.qualalor.catchmoney;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;
import com.qualalor.catchmoney.wdgen.GWDPCatch_Money;
import fr.pcsoft.wdjava.core.application.WDThreadWL;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The device runner (the README's start command): plays the host's part. It starts the backend
 * stand-in, gives the device an IMEI, launches the app, creates each activity that the app starts,
 * lets the main looper run until the WL thread waits, and prints the screen after the launch and
 * after each tap named in -Dtaps=NAME,NAME.
 */
@RunWith(RobolectricTestRunner.class)
public class Device
{
	/**
	 * Static so that one server, started on the first on(), serves every Device and every test in
	 * the run.
	 */
	public static BackendServer server;
	public Application app;
	private final List<ActivityController<? extends Activity>> live = new ArrayList<>();

	/** The device, with that IMEI (none when null), and the backend stand-in started. */
	public Device on(String imei)
	{
		app = RuntimeEnvironment.getApplication();
		// The port comes from the same server_url string the app reads, so the app's requests
		// reach this server.
		int port = URI.create(app.getString(R.string.server_url)).getPort();
		try
		{
			if (server == null)
			{
				server = new BackendServer(port);
			}
		}
		catch (java.net.BindException e)
		{
			System.out.println("== using the backend that already listens on port " + port);
		}
		catch (java.io.IOException e)
		{
			throw new IllegalStateException(e);
		}
		// The IMEI is read under READ_PHONE_STATE, so the permission is granted together with the
		// id.
		shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE");
		shadowOf(app.getSystemService(TelephonyManager.class)).setDeviceId(imei);
		return this;
	}

	@Test
	public void run()
	{
		on("356938035643809").launch();
		System.out.println("== after launch\n" + screen());
		// With no taps property the split yields a single empty name, which isBlank skips.
		for (String name : System.getProperty("taps", "").split(","))
		{
			if (!name.isBlank())
			{
				tap(name.trim());
				System.out.println("== after tap " + name.trim() + "\n" + screen());
			}
		}
	}

	public Device launch()
	{
		live.add(Robolectric.buildActivity(GWDPCatch_Money.WDLanceur.class).setup());
		return settle();
	}

	/** Runs the device until the app's code waits: main looper, started and finished activities. */
	public Device settle()
	{
		// Returns after three quiet rounds in a row, or after 20 seconds at most.
		long end = System.currentTimeMillis() + 20000;
		int quiet = 0;
		while (quiet < 3 && System.currentTimeMillis() < end)
		{
			shadowOf(Looper.getMainLooper()).idle();
			// The round counts as busy while the WL thread is still running rather than waiting.
			boolean busy = !WDThreadWL.isEnAttente();
			Intent started;
			while ((started = shadowOf(app).getNextStartedActivity()) != null)
			{
				try
				{
					Class<? extends Activity> activity = Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class);
					// Each activity the app started is created here, since nothing else in the
					// test plays the host's part.
					live.add(Robolectric.buildActivity(activity, started).setup());
				}
				catch (ClassNotFoundException e)
				{
					throw new IllegalStateException(e);
				}
				busy = true;
			}
			// Iterates over a copy because finished controllers are removed inside the loop.
			for (ActivityController<? extends Activity> controller : new ArrayList<>(live))
			{
				if (controller.get().isFinishing())
				{
					controller.pause().stop().destroy();
					live.remove(controller);
					busy = true;
				}
			}
			quiet = busy ? 0 : quiet + 1;
			try
			{
				// Busy rounds poll every 5 ms, quiet rounds every 20 ms.
				Thread.sleep(busy ? 5 : 20);
			}
			catch (InterruptedException e)
			{
				Thread.currentThread().interrupt();
			}
		}
		return this;
	}

	public Activity top()
	{
		// The last created activity is the one on top. Null means every activity finished, which
		// screen() prints as "program ended".
		return live.isEmpty() ? null : live.get(live.size() - 1).get();
	}

	public <T extends View> T view(String name)
	{
		// Controls are found by tag, which holds the control's name.
		return top().getWindow().getDecorView().findViewWithTag(name);
	}

	public String text(String name)
	{
		return ((TextView) view(name)).getText().toString();
	}

	public Device tap(String name)
	{
		view(name).performClick();
		return settle();
	}

	/** The app going to the background (true) or coming back (false). */
	public Device background(boolean toBackground)
	{
		for (ActivityController<? extends Activity> controller : live)
		{
			if (toBackground)
			{
				// Every live activity is paused and stopped together, as when the whole app leaves
				// the foreground.
				controller.pause().stop();
			}
			else
			{
				controller.start().resume();
			}
		}
		return settle();
	}

	/** The window's name, each visible control's name and text, the dialogs and messages shown. */
	public String screen()
	{
		StringBuilder out = new StringBuilder();
		if (top() == null)
		{
			out.append("program ended\n");
		}
		else
		{
			ViewGroup root = (ViewGroup) ((ViewGroup) top().findViewById(android.R.id.content)).getChildAt(0);
			// The splash root has no tag.
			out.append("window: ").append(root.getTag() == null ? "(splash)" : root.getTag()).append('\n');
			for (int i = 0; i < root.getChildCount(); i++)
			{
				View child = root.getChildAt(i);
				if (child.getTag() != null && child.getVisibility() == View.VISIBLE)
				{
					// Hidden controls are left out, so only the buttons on show are printed.
					out.append("  ").append(child.getTag()).append(": ").append(child instanceof TextView ? ((TextView) child).getText() : "(image)").append('\n');
				}
			}
		}
		for (Dialog dialog : ShadowDialog.getShownDialogs())
		{
			if (dialog.isShowing())
			{
				out.append("dialog: ").append(shadowOf((AlertDialog) dialog).getMessage()).append('\n');
			}
		}
		if (ShadowToast.getTextOfLatestToast() != null)
		{
			out.append("message: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
		}
		return out.toString();
	}
}
