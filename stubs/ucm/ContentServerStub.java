/*
 * Stand-in for the Oracle Content Server (UCM) IdcService SOAP endpoint, for running and testing cafe-cm
 * where no Content Server can be had. It is not the Oracle product: JDK-only, it keeps its items in memory
 * and their files under STORE_DIR, and answers CHECKIN_UNIVERSAL, DOC_INFO_BY_NAME, GET_FILE and DELETE_DOC
 * in the shape the IdcService binding reads. A checked-in file is read from the path in idc:file/@href,
 * and GET_FILE hands back the path of a fresh copy, in place of the MIME attachments of the real server.
 *
 *   java stubs/ucm/ContentServerStub.java PORT STORE_DIR [USER:PASSWORD]
 */
package ucm;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

public class ContentServerStub {

	public static final String IDC_NS = "http://www.stellent.com/IdcService/";

	/** attributes kept for each checked-in item, and sent back in its rows */
	private static final String[] CHECKIN_FIELDS = {"dDocName", "dDocTitle", "dDocAuthor", "dDocType", "dSecurityGroup"};
	private static final String[] CHECKIN_ANSWER = {"dID", "dDocName", "dCreateDate", "dExtension", "dFileSize",
			"dFormat", "dOriginalName", "dRevisionID", "dDocAuthor", "dDocType"};

	private final HttpServer server;
	private final File storeDir;
	private final String authorization;
	private final List<Map<String, String>> items = new ArrayList<>();
	private int lastId = 1000;
	private long downloads;

	public ContentServerStub(int port, File storeDir, String credentials) throws IOException {
		this.storeDir = storeDir;
		this.authorization = credentials == null ? null
				: "Basic " + Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8));
		new File(storeDir, "vault").mkdirs();
		server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			if (authorization != null && !authorization.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
				exchange.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"IdcService\"");
				exchange.sendResponseHeaders(401, -1);
				return;
			}
			byte[] answer;
			try {
				DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
				factory.setNamespaceAware(true);
				Element service = (Element) factory.newDocumentBuilder().parse(exchange.getRequestBody())
						.getElementsByTagNameNS(IDC_NS, "service").item(0);
				answer = answer(service).getBytes(StandardCharsets.UTF_8);
			} catch (Exception e) {
				answer = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
				exchange.sendResponseHeaders(500, answer.length);
				exchange.getResponseBody().write(answer);
				return;
			}
			exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
			exchange.sendResponseHeaders(200, answer.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(answer);
			}
		} finally {
			exchange.close();
		}
	}

	private synchronized String answer(Element service) throws IOException {
		String idcService = service.getAttribute("IdcService");
		Element document = (Element) service.getElementsByTagNameNS(IDC_NS, "document").item(0);
		Map<String, String> request = new LinkedHashMap<>();
		NamedNodeMap attributes = document.getAttributes();
		for (int i = 0; i < attributes.getLength(); i++) {
			request.put(attributes.item(i).getNodeName(), attributes.item(i).getNodeValue());
		}
		Map<String, String> reply = new LinkedHashMap<>();
		StringBuilder children = new StringBuilder();
		String status = "0";
		String message = idcService + " done";

		if ("CHECKIN_UNIVERSAL".equals(idcService)) {
			NodeList files = document.getElementsByTagNameNS(IDC_NS, "file");
			File file = files.getLength() == 0 ? null : new File(((Element) files.item(0)).getAttribute("href"));
			if (file == null || !file.isFile()) {
				status = "-1";
				message = "Unable to check in: the file " + file + " does not exist";
			} else {
				Map<String, String> item = checkIn(request, file);
				for (String name : CHECKIN_ANSWER) {
					reply.put(name, item.get(name));
				}
			}
		} else if ("DOC_INFO_BY_NAME".equals(idcService)) {
			Map<String, String> item = newest("dDocName", request.get("dDocName"));
			if (item == null) {
				status = "-1";
				message = "Unable to get the document info: the content item " + request.get("dDocName") + " does not exist";
			} else {
				reply.put("dID", item.get("dID"));
				reply.put("dDocName", item.get("dDocName"));
				reply.put("DocUrl", "http://localhost:" + getPort() + "/cs/groups/public/documents/"
						+ item.get("dDocName").toLowerCase() + "." + item.get("dExtension"));
				reply.put("dDocFormats", item.get("dFormat"));
				children.append(resultSet("DOC_INFO", item, "<idc:field name=\"xComments\">"
						+ escape(item.get("xComments")) + "</idc:field>"));
			}
		} else if ("GET_FILE".equals(idcService) || "DELETE_DOC".equals(idcService)) {
			// GET_FILE and DELETE_DOC are found by dID only here; Content Server's GET_FILE can
			// also pick a revision by dDocName with a revision selection method.
			Map<String, String> item = newest("dID", request.get("dID"));
			File stored = item == null ? null : new File(item.get("vaultFile"));
			if (item == null) {
				status = "-1";
				message = "Unable to " + idcService + ": the revision " + request.get("dID") + " does not exist";
			} else if ("GET_FILE".equals(idcService)) {
				File copy = new File(storeDir, "download/" + (++downloads) + "/" + item.get("dOriginalName"));
				copy.getParentFile().mkdirs();
				Files.copy(stored.toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
				reply.put("dID", item.get("dID"));
				reply.put("dDocName", item.get("dDocName"));
				reply.put("dExtension", item.get("dExtension"));
				children.append(resultSet("FILE_DOC_INFO", item, ""));
				children.append("<idc:file name=\"downloadFile\" href=\"" + escape(copy.getAbsolutePath()) + "\"/>");
			} else {
				// DELETE_DOC removes only the revision with this dID and its vault file here; on
				// Content Server, DELETE_DOC removes every revision of the content item and
				// DELETE_REV removes a single one.
				items.remove(item);
				stored.delete();
				reply.put("dID", item.get("dID"));
				reply.put("dDocName", item.get("dDocName"));
			}
		} else {
			status = "-1";
			message = "Unknown IdcService " + idcService;
		}

		StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
				+ "<SOAP-ENV:Envelope xmlns:SOAP-ENV=\"http://schemas.xmlsoap.org/soap/envelope/\"><SOAP-ENV:Body>"
				+ "<idc:service xmlns:idc=\"" + IDC_NS + "\" IdcService=\"" + escape(idcService) + "\"><idc:document");
		attributes(xml, reply);
		xml.append("><idc:field name=\"StatusCode\">" + status + "</idc:field>");
		xml.append("<idc:field name=\"StatusMessage\">" + escape(message) + "</idc:field>");
		xml.append(children);
		xml.append("</idc:document></idc:service></SOAP-ENV:Body></SOAP-ENV:Envelope>");
		return xml.toString();
	}

	private Map<String, String> checkIn(Map<String, String> request, File file) throws IOException {
		Map<String, String> item = new LinkedHashMap<>();
		String id = String.valueOf(++lastId);
		String name = file.getName();
		String extension = name.lastIndexOf('.') < 0 ? "" : name.substring(name.lastIndexOf('.') + 1);
		File stored = new File(storeDir, "vault/" + id + "." + extension);
		Files.copy(file.toPath(), stored.toPath(), StandardCopyOption.REPLACE_EXISTING);
		int revision = 1;
		for (Map<String, String> each : items) {
			if (each.get("dDocName").equals(request.get("dDocName"))) {
				revision++;
			}
		}
		item.put("dID", id);
		for (String field : CHECKIN_FIELDS) {
			item.put(field, request.containsKey(field) ? request.get(field) : "");
		}
		item.put("dCreateDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		item.put("dExtension", extension);
		item.put("dFileSize", String.valueOf(stored.length()));
		String format = URLConnection.guessContentTypeFromName(name);
		item.put("dFormat", format != null ? format : "application/octet-stream");
		item.put("dOriginalName", name);
		item.put("dRevisionID", String.valueOf(revision));
		item.put("dIsCheckedOut", "0");
		item.put("xComments", request.containsKey("xComments") ? request.get("xComments") : "");
		item.put("vaultFile", stored.getAbsolutePath());
		items.add(item);
		return item;
	}

	/** the last checked-in item whose attribute has that value, or null */
	private Map<String, String> newest(String attribute, String value) {
		Map<String, String> found = null;
		for (Map<String, String> item : items) {
			if (item.get(attribute).equals(value)) {
				found = item;
			}
		}
		return found;
	}

	private static String resultSet(String name, Map<String, String> item, String fields) {
		StringBuilder xml = new StringBuilder("<idc:resultset name=\"" + name + "\" TotalRows=\"1\"><idc:row");
		Map<String, String> row = new LinkedHashMap<>(item);
		row.remove("xComments");
		row.remove("vaultFile");
		attributes(xml, row);
		return xml.append(">").append(fields).append("</idc:row></idc:resultset>").toString();
	}

	private static void attributes(StringBuilder xml, Map<String, String> attributes) {
		for (Map.Entry<String, String> attribute : attributes.entrySet()) {
			xml.append(" " + attribute.getKey() + "=\"" + escape(attribute.getValue()) + "\"");
		}
	}

	private static String escape(String text) {
		return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	public static void main(String[] args) throws IOException {
		if (args.length < 2) {
			System.err.println("usage: java stubs/ucm/ContentServerStub.java PORT STORE_DIR [USER:PASSWORD]");
			System.exit(2);
		}
		ContentServerStub stub = new ContentServerStub(Integer.parseInt(args[0]), new File(args[1]),
				args.length > 2 ? args[2] : null);
		System.out.println("IdcService stand-in listening on http://localhost:" + stub.getPort() + "/");
	}
}
