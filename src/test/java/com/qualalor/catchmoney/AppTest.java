/*
 * Drives the whole app through the Device helper, from launch through startup, lifecycle, balance
 * screen and gift-card exchange. The checks use the text that Device.screen prints, the records
 * the backend server keeps for each IMEI, and the settings file in the app's files directory. Each
 * test gives its device a distinct IMEI, because the server object is static and shared across
 * tests; with a shared IMEI, one test's user would leak into another.
 */
package com.qualalor.catchmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.ImageView;

import backend.BackendServer;
import com.qualalor.catchmoney.wdgen.GWDPCatch_Money;
import fr.pcsoft.wdjava.api.WDAPIFenetre;
import fr.pcsoft.wdjava.core.application.WDThreadWL;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app, run from its launcher on the device, with the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AppTest
{
	/**
	 * Set by each test, directly or through knownUser, and read by settings.
	 */
	private Device device;

	/** A device with that IMEI whose user the server already knows with these balances. */
	private BackendServer.User knownUser(String imei, double balance50, double balance100)
	{
		// The device gets its IMEI before the user goes into the server map keyed by that IMEI.
		// The returned object is the server's own record, so later field reads see what the app
		// sent.
		device = new Device().on(imei);
		BackendServer.User user = new BackendServer.User();
		user.balance50 = balance50;
		user.balance100 = balance100;
		Device.server.users.put(imei, user);
		return user;
	}

	private String settings() throws Exception
	{
		// Persisted parameters appear in this file as key=value lines, which the asserts below
		// match as substrings.
		return Files.readString(new File(device.app.getFilesDir(), "data_app_settings.ini").toPath());
	}

	@Test
	public void firstStartRegistersTheUserAndOpensTheMainMenu() throws Exception
	{
		device = new Device().on("100000000000001").launch();
		assertEquals("window: WIN_manis_menu\n  BTN_Balance: Balance\n", device.screen());
		BackendServer.User user = Device.server.users.get("100000000000001");
		assertTrue(user.online);
		// The push callback sent a 32-character token, so registration and push setup both
		// happened during the launch.
		assertEquals(32, user.pushToken.length());
		// A fresh registration leaves both balances at 0.
		assertTrue(settings().contains("balance_50=0\nbalance_100=0\n"));
	}

	@Test
	public void aSecondStartDoesNotRegisterAndGoesOnWhenTheServerDoesNotKnowTheUser()
	{
		device = new Device().on("100000000000002").launch();
		// The first launch registered the user and created the settings file, so removing the user
		// makes the second launch take the known-user path. The profile request then fails, and
		// nothing registers the user again.
		Device.server.users.remove("100000000000002");
		device.launch();
		assertNull(Device.server.users.get("100000000000002"));
		assertTrue(device.screen().contains("STC_Message: The server can't be reached"));
		device.tap("BTN_OK");
		assertTrue(device.screen().startsWith("window: WIN_manis_menu"));
	}

	@Test
	public void startUpEndsWithoutAConnection()
	{
		device = new Device().on("100000000000003");
		// With no active network, startup ends before contacting the server, so no user is
		// recorded.
		shadowOf(device.app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		assertEquals("program ended\nmessage: No Internet connection is enabled.\n", device.launch().screen());
		assertNull(Device.server.users.get("100000000000003"));
	}

	@Test
	public void startUpEndsOnADeviceWithoutId()
	{
		// A null IMEI means the device has no id, and startup ends with the compatibility message.
		device = new Device().on(null).launch();
		assertEquals("program ended\nmessage: Your device is not compatible with the app.\n", device.screen());
	}

	@Test
	public void lifecycleSendsTheRoundedBalancesWithTheOnlineFlag()
	{
		// Sent balances are rounded to four decimals: 12.345678 goes to 12.3457, and 150.12345
		// goes to 150.1235.
		BackendServer.User user = knownUser("100000000000004", 12.345678, 150.12345);
		device.launch().background(true);
		assertFalse(user.online);
		assertEquals(12.3457, user.balance50, 0);
		assertEquals(150.1235, user.balance100, 0);
		// The server copy is overwritten here. After returning to the foreground it reads 12.3457
		// again, which shows the app sent its own kept balance rather than reading the server's.
		user.balance50 = 0;
		device.background(false);
		assertTrue(user.online);
		assertEquals(12.3457, user.balance50, 0);
		// Closing the first window ends the program.
		WDThreadWL.executer(() -> GWDPCatch_Money.getInstance().mWD_WIN_manis_menu.fermer(null));
		assertEquals("program ended\n", device.settle().screen());
		assertFalse(user.online);
	}

	@Test
	public void balanceScreenShowsTheBalanceOfTheModeAndClosesBackToTheMenu()
	{
		// The $100 mode is shown without any mode being set. After "50" is set, the same screen
		// shows the $50 balance of 60.5.
		knownUser("100000000000005", 60.5, 12.345678);
		device.launch().tap("BTN_Balance");
		assertEquals("Game mode : $100", device.text("STC_NoName3"));
		assertEquals("$12.3457", device.text("STC_NoName2"));
		assertTrue(device.tap("IMG_NoName1").screen().startsWith("window: WIN_manis_menu"));
		GWDPCatch_Money.vWD_gsMode_game.setValeur("50");
		device.tap("BTN_Balance");
		assertEquals("Game mode : $50", device.text("STC_NoName3"));
		assertEquals("$60.5", device.text("STC_NoName2"));
	}

	@Test
	public void exchangeBelowTheMinimumOnlyInforms()
	{
		// 99.99 is just below the 100 minimum, so only an OK message appears, and no order or
		// balance change reaches the server.
		BackendServer.User user = knownUser("100000000000006", 0, 99.99);
		device.launch().tap("BTN_Balance").tap("BTN_Exchange_to_Gift_Card");
		assertEquals("window: WIN_info_error\n  STC_Message: You don't have enough money to exchange (Minimum 100 $).\n  BTN_OK: OK\n", device.screen());
		assertTrue(device.tap("BTN_OK").screen().startsWith("window: WIN_balance"));
		assertEquals(99.99, user.balance100, 0);
		assertFalse(String.join(",", Device.server.orders).contains("100000000000006"));
	}

	@Test
	public void exchangeAtTheMinimumSendsTheOrderOnYes() throws Exception
	{
		// Exactly 100 is accepted. The server records the order as id;label;amount, zeroes that
		// balance, and the app saves the returned balances. The $50 mode then goes through the
		// same path with amount 50.
		BackendServer.User user = knownUser("100000000000007", 50, 100);
		device.launch().tap("BTN_Balance").tap("BTN_Exchange_to_Gift_Card");
		assertEquals("window: WIN_info_error\n  STC_Message: Do you want to exchange $100 to gift card?\n  BTN_Yes: Yes\n  BTN_No: No\n", device.screen());
		device.tap("BTN_Yes");
		assertEquals("window: WIN_info_error\n  STC_Message: Your order of 100 $ has been sent.\n  BTN_OK: OK\n", device.screen());
		assertEquals(0, user.balance100, 0);
		assertTrue(Device.server.orders.contains("100000000000007;100 $;100"));
		assertTrue(settings().contains("balance_100=0\n"));
		device.tap("BTN_OK").tap("IMG_NoName1");
		GWDPCatch_Money.vWD_gsMode_game.setValeur("50");
		device.tap("BTN_Balance").tap("BTN_Exchange_to_Gift_Card").tap("BTN_Yes");
		assertEquals(0, user.balance50, 0);
		assertTrue(Device.server.orders.contains("100000000000007;50 $;50"));
	}

	@Test
	public void exchangeAnsweredNoChangesNothing() throws Exception
	{
		// Answering No closes the question and returns to the balance window, leaving the server
		// balance, the settings and the order list untouched.
		BackendServer.User user = knownUser("100000000000008", 0, 150);
		device.launch().tap("BTN_Balance").tap("BTN_Exchange_to_Gift_Card").tap("BTN_No");
		assertTrue(device.screen().startsWith("window: WIN_balance"));
		assertEquals(150, user.balance100, 0);
		assertTrue(settings().contains("balance_100=150\n"));
		assertFalse(String.join(",", Device.server.orders).contains("100000000000008"));
	}

	@Test
	public void splashShowsItsBackgroundColourAndImage()
	{
		device = new Device().on("100000000000009");
		// The launcher activity is built directly so that its splash view can be inspected before
		// settle runs the rest of startup.
		ViewGroup content = Robolectric.buildActivity(GWDPCatch_Money.WDLanceur.class).setup().get().findViewById(android.R.id.content);
		ViewGroup splash = (ViewGroup) content.getChildAt(0);
		assertEquals(Color.WHITE, ((ColorDrawable) splash.getBackground()).getColor());
		assertEquals(R.drawable.splashscreen_portraitssssssdddsss_1, shadowOf(((ImageView) splash.getChildAt(0)).getDrawable()).getCreatedFromResId());
		device.settle();
	}

	@Test
	public void playAndMessageWindowsOpenUnderTheirNames()
	{
		device = new Device().on("100000000000010").launch();
		for (String name : new String[] { "WIN_play", "WIN_message" })
		{
			// Each window is opened by its name on the WL thread. It shows only its title, since
			// it has no controls, and closing it brings the menu back on top.
			WDThreadWL.executer(() -> WDAPIFenetre.ouvre(GWDPCatch_Money.getInstance().getFenetre(name)));
			assertEquals("window: " + name + "\n", device.settle().screen());
			WDThreadWL.executer(() -> GWDPCatch_Money.getInstance().getFenetre(name).fermer(null));
			assertTrue(device.settle().screen().startsWith("window: WIN_manis_menu"));
		}
	}
}
