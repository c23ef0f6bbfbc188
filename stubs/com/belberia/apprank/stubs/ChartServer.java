/*
 * Stand-in for the app store's web server, which can't be had here: serves the files of one folder
 * on 127.0.0.1 at a free port; in an .html file, {base} becomes this server's own address, so that
 * the chart page's cover links point back at it. A missing file answers 404.
 */
package com.belberia.apprank.stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class ChartServer {

	private final HttpServer mServer;

	public ChartServer(final File folder) throws IOException {
		mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		mServer.createContext("/", exchange -> {
			File f = new File(folder, exchange.getRequestURI().getPath());
			byte[] body = f.isFile() ? Files.readAllBytes(f.toPath()) : null;
			if(body != null && f.getName().endsWith(".html")) {
				body = new String(body, StandardCharsets.UTF_8).replace("{base}", getBase()).getBytes(StandardCharsets.UTF_8);
				exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
			}
			exchange.sendResponseHeaders(body != null ? 200 : 404, body != null ? body.length : -1);
			if(body != null) exchange.getResponseBody().write(body);
			exchange.close();
		});
		mServer.start();
	}

	public String getBase() {
		return "http://127.0.0.1:" + mServer.getAddress().getPort();
	}

	public void stop() {
		mServer.stop(0);
	}
}
