// Stand-in for the BlackList server, which can't be had here: the BlackList SOAP service on
// Axis's engine, where check(ip) is 1 for a line of stubs/blacklist.txt, else 0.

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

// No lambdas: Axis 1.4 reads this class's bytecode for check's parameter names and can't parse them.
public class BlackListServer implements HttpHandler {

	private static AxisServer engine;

	public int check(String ip) throws IOException {
		return Files.readAllLines(Paths.get("stubs/blacklist.txt")).contains(ip) ? 1 : 0;
	}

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
		exchange.getResponseBody().write(response.getSOAPPartAsBytes());
		exchange.close();
	}

	public static void main(String[] args) throws Exception {
		SOAPService service = new SOAPService(new RPCProvider());
		service.setOption("className", BlackListServer.class.getName());
		service.setOption("allowedMethods", "check");
		SimpleProvider config = new SimpleProvider();
		config.deployService("BlackList", service);
		engine = new AxisServer(config);
		// The thread that serves must find this file's classes.
		Thread.currentThread().setContextClassLoader(BlackListServer.class.getClassLoader());
		HttpServer http = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
		http.createContext("/axis/services/BlackList", new BlackListServer());
		http.start();
	}
}
