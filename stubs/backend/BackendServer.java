// Stand-in for the app's backend server: HTTP on loopback, users and orders kept in memory.
// Form-encoded requests, one-line text answers; each request and its answer is logged on standard
// output. Run: java backend.BackendServer PORT
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class BackendServer
{
	public static final class User
	{
		public double balance50, balance100;
		public boolean online;
		public String pushToken;
	}

	public final Map<String, User> users = new ConcurrentHashMap<>();
	public final List<String> orders = new ArrayList<>();
	private final HttpServer server;

	public BackendServer(int port) throws IOException
	{
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public static void main(String[] args) throws IOException
	{
		new BackendServer(Integer.parseInt(args[0]));
		System.out.println("backend listening on 127.0.0.1:" + args[0]);
	}

	public void stop()
	{
		server.stop(0);
	}

	private synchronized void handle(HttpExchange exchange) throws IOException
	{
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		String query = exchange.getRequestURI().getRawQuery();
		Map<String, String> form = parse(body.isEmpty() && query != null ? query : body);
		String route = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
		User user = users.get(form.getOrDefault("id", ""));
		int status = 200;
		String answer;
		if (route.equals("POST /user") && "new".equals(form.get("action")) && !form.getOrDefault("id", "").isEmpty())
		{
			user = users.computeIfAbsent(form.get("id"), id -> update(new User(), form));
			user.online = Boolean.parseBoolean(form.get("online"));
			answer = balances(user);
		}
		else if (user == null)
		{
			status = 404;
			answer = "unknown user";
		}
		else if (route.equals("POST /user"))
		{
			answer = balances(update(user, form));
		}
		else if (route.equals("GET /profile"))
		{
			answer = balances(user);
		}
		else if (route.equals("POST /order"))
		{
			double amount = Double.parseDouble(form.get("amount"));
			boolean mode100 = "100".equals(form.get("mode"));
			if ((mode100 ? user.balance100 : user.balance50) < amount)
			{
				status = 409;
				answer = "balance too low";
			}
			else
			{
				if (mode100)
				{
					user.balance100 -= amount;
				}
				else
				{
					user.balance50 -= amount;
				}
				orders.add(form.get("id") + ";" + form.get("label") + ";" + form.get("amount"));
				answer = balances(user);
			}
		}
		else if (route.equals("POST /push"))
		{
			user.pushToken = form.get("token");
			answer = "ok";
		}
		else
		{
			status = 404;
			answer = "unknown request";
		}
		System.out.println("backend: " + route + " " + form + " -> " + status + " " + answer);
		byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody())
		{
			out.write(bytes);
		}
	}

	private static User update(User user, Map<String, String> form)
	{
		user.balance50 = Double.parseDouble(form.get("balance_50"));
		user.balance100 = Double.parseDouble(form.get("balance_100"));
		user.online = Boolean.parseBoolean(form.get("online"));
		return user;
	}

	private static String balances(User user)
	{
		return text(user.balance50) + ";" + text(user.balance100);
	}

	private static String text(double d)
	{
		return BigDecimal.valueOf(d).stripTrailingZeros().toPlainString();
	}

	private static Map<String, String> parse(String form)
	{
		Map<String, String> values = new HashMap<>();
		for (String pair : form.split("&"))
		{
			int equals = pair.indexOf('=');
			if (equals > 0)
			{
				values.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
			}
		}
		return values;
	}
}
