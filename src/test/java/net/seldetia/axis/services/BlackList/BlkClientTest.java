/*
 * Tests the BlkClient command line and the locator's ports against a server run in a separate JVM
 * on a free local port. Class setup starts that server, waits until it accepts connections, then
 * points this JVM's HTTP proxy, like each child JVM's, at that port; teardown kills the server
 * process.
 */
package net.seldetia.axis.services.BlackList;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.rpc.ServiceException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class BlkClientTest {

	private static int port;

	private static Process server;

	/**
	 * Port 0 makes the OS pick an unused port, and the number can still be read after close,
	 * leaving the port free for the server.
	 */
	private static int freePort() throws IOException {
		ServerSocket socket = new ServerSocket(0);
		socket.close();
		return socket.getLocalPort();
	}

	private static Process java(int proxyPort, String... args) throws IOException {
		List<String> command = new ArrayList<String>(Arrays.asList(
				System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"),
				"-Dhttp.proxyHost=localhost", "-Dhttp.proxyPort=" + proxyPort));
		command.addAll(Arrays.asList(args));
		return new ProcessBuilder(command).inheritIO().start();
	}

	@BeforeClass
	public static void startServer() throws Exception {
		port = freePort();
		server = java(port, "stubs/BlackListServer.java", String.valueOf(port));
		// Polls up to 301 times, 100 ms apart (about 30 seconds), then throws the last connection
		// error.
		for (int i = 0;; i++) {
			try {
				new Socket("localhost", port).close();
				break;
			} catch (IOException e) {
				if (i == 300)
					throw e;
				Thread.sleep(100);
			}
		}
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	@AfterClass
	public static void stopServer() {
		server.destroy();
	}

	@Test
	public void commandLineExitsWithTheAnswer() throws Exception {
		String client = BlkClient.class.getName();
		assertEquals(1, java(port, client, "192.0.2.7").waitFor());
		assertEquals(0, java(port, client, "203.0.113.9").waitFor());
		assertEquals(0, java(port, client).waitFor());
		assertEquals(255, java(freePort(), client, "192.0.2.7").waitFor());
	}

	@Test
	public void locatorPortsAnswerAsTheListSays() throws Exception {
		BlackListServiceLocator locator = new BlackListServiceLocator();
		BlackList[] ports = {
				locator.getBlackList(new URL("http://localhost:" + port
						+ "/axis/services/BlackList")),
				locator.getBlackList(),
				(BlackList) locator.getPort(BlackList.class),
				(BlackList) locator.getPort((QName) locator.getPorts().next(),
						BlackList.class) };
		// All four ways of getting a port must give the same answers.
		for (BlackList blackList : ports) {
			assertEquals(1, blackList.check("192.0.2.7"));
			assertEquals(0, blackList.check("203.0.113.9"));
		}
	}

	@Test(expected = ServiceException.class)
	public void locatorHasNoPortForAnotherInterface() throws Exception {
		new BlackListServiceLocator().getPort(Runnable.class);
	}
}
