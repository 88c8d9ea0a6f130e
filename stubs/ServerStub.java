package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;

/** Stand-in for the app's server. */
public class ServerStub {
	final Map<String, String> users = new HashMap<>();
	final Map<String, byte[]> faces = new HashMap<>();
	public final HttpServer server;

	public static void main(String[] args) throws IOException {
		new ServerStub(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
	}

	public ServerStub(int port) throws IOException {
		for (String user : Files.readAllLines(Paths.get("stubs/users.json"))) {
			users.put(user.replaceAll("\\{\"uid\":(\\d+),.*", "$1"), user);
		}
		server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", exchange -> {
			String path = exchange.getRequestURI().getPath();
			String uid = String.valueOf(exchange.getRequestURI().getQuery()).replace("uid=", "");
			byte[] body = null;
			if (path.startsWith("/face/")) {
				body = faces.get(path.replaceAll("\\D", ""));
			} else if (users.containsKey(uid)) {
				if (path.equals("/face")) {
					faces.put(uid, exchange.getRequestBody().readAllBytes());
					users.put(uid, users.get(uid).replaceAll("\"face\":\"[^\"]*\"", "\"face\":\"http://"
							+ exchange.getRequestHeaders().getFirst("Host") + "/face/" + uid + ".jpg\""));
				}
				body = users.get(uid).getBytes(StandardCharsets.UTF_8);
			}
			exchange.sendResponseHeaders(body == null ? HttpURLConnection.HTTP_NOT_FOUND : HttpURLConnection.HTTP_OK, 0);
			exchange.getResponseBody().write(body == null ? new byte[0] : body);
			exchange.close();
		});
		server.start();
	}
}
