// Stand-in for the BlackList server at http://blacklist.example/axis/services/BlackList,
// which can't be had here. Serves the BlackList SOAP service through Axis's own engine;
// check(ip) is 1 when ip is a line of stubs/blacklist.txt, else 0.
// Run from the project's root: java -cp "$(cat target/cp.txt)" stubs/BlackListServer.java PORT

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.apache.axis.AxisFault;
import org.apache.axis.Message;
import org.apache.axis.MessageContext;
import org.apache.axis.configuration.SimpleProvider;
import org.apache.axis.handlers.soap.SOAPService;
import org.apache.axis.providers.java.RPCProvider;
import org.apache.axis.server.AxisServer;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class BlackListServer {

	public int check(String ip) throws Exception {
		return Files.readAllLines(Paths.get("stubs/blacklist.txt")).contains(ip) ? 1 : 0;
	}

	public static void main(String[] args) throws Exception {
		SOAPService service = new SOAPService(new RPCProvider());
		service.setOption("className", BlackListServer.class.getName());
		service.setOption("allowedMethods", "check");
		SimpleProvider config = new SimpleProvider();
		config.deployService("BlackList", service);
		AxisServer engine = new AxisServer(config);
		// The thread that serves must find this file's classes.
		Thread.currentThread().setContextClassLoader(BlackListServer.class.getClassLoader());
		HttpServer http = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
		// Not a lambda: Axis 1.4 reads this file's bytecode for check's parameter names and can't parse one.
		http.createContext("/axis/services/BlackList", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				MessageContext context = new MessageContext(engine);
				context.setRequestMessage(new Message(exchange.getRequestBody(), false,
						exchange.getRequestHeaders().getFirst("Content-Type"), null));
				int status = 200;
				try {
					context.setTargetService("BlackList");
					engine.invoke(context);
				} catch (AxisFault fault) {
					context.setResponseMessage(new Message(fault));
					status = 500;
				}
				Message response = context.getResponseMessage();
				exchange.getResponseHeaders().set("Content-Type", response.getContentType(context.getSOAPConstants()));
				exchange.sendResponseHeaders(status, 0);
				try {
					response.writeTo(exchange.getResponseBody());
				} catch (Exception e) {
					throw new IOException(e);
				}
				exchange.close();
			}
		});
		http.start();
	}
}
