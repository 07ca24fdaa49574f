// Stand-in for the maker's feed servers (Global.TicktostartURL and the HelptodeveloperURL values), which can't be had here.
// A local HTTP server that serves the feed files in stubs/feed by the file name that ends the URL's path, 404 for anything else.
// The app reaches it as its HTTP proxy: start() points http.proxyHost and http.proxyPort at it.
package com.zalvabex.livewallpaper.free.adview.adnetwork;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class FeedServer {
	private static HttpServer server;

	public static synchronized void start() throws IOException {
		if (server == null) {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			server.createContext("/", new HttpHandler() {
				@Override
				public void handle(HttpExchange exchange) throws IOException {
					String path = exchange.getRequestURI().getPath();
					File file = new File("stubs/feed", path.substring(path.lastIndexOf('/') + 1));
					byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : null;
					exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
					if (body != null) {
						OutputStream out = exchange.getResponseBody();
						out.write(body);
						out.close();
					}
					exchange.close();
				}
			});
			server.start();
		}
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}
}
