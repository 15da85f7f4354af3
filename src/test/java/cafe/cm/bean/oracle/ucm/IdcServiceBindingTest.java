/*
 * Checks the JiBX binding of the IdcService classes both ways: marshalling a Service built in
 * code, unmarshalling a hand-written answer, and writing back what was read. Each written result
 * is parsed with a namespace-aware DOM parser, so the assertions are on elements and attributes in
 * the IdcService namespace and not on text matching.
 */
package cafe.cm.bean.oracle.ucm;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilderFactory;

import org.jibx.runtime.BindingDirectory;
import org.jibx.runtime.IBindingFactory;
import org.jibx.runtime.IMarshallingContext;
import org.junit.Test;
import org.w3c.dom.Element;

public class IdcServiceBindingTest {

	/**
	 * The namespace every bound element must be in; ContentServerStub answers in the same one.
	 */
	private static final String IDC = "http://www.stellent.com/IdcService/";

	@Test
	public void checkInRequestIsWellFormedAndCarriesTheDocument() throws Exception {
		// By the assertions below, the first argument becomes dDocName, the third dDocTitle, the
		// sixth xComments and the FileType path the href of the file element.
		Document document = new Document("DOC1", "u1", "Title", "Document", "Public", "caseId=C1", new FileType("/data/a.txt"));
		document.getFields().add(new FieldType("xCustom", "v1"));
		IMarshallingContext ctx = BindingDirectory.getFactory(Service.class).createMarshallingContext();
		StringWriter xml = new StringWriter();
		ctx.setOutput(xml);
		// The first argument of Service becomes the IdcService attribute of the root element.
		ctx.marshalDocument(new Service("CHECKIN_UNIVERSAL", document));

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// Without namespace awareness the parser gives elements no namespace, and getNamespaceURI
		// and getElementsByTagNameNS would find nothing.
		factory.setNamespaceAware(true);
		Element service = factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml.toString().getBytes("UTF-8")))
				.getDocumentElement();
		assertEquals(IDC, service.getNamespaceURI());
		assertEquals("CHECKIN_UNIVERSAL", service.getAttribute("IdcService"));
		Element doc = (Element) service.getElementsByTagNameNS(IDC, "document").item(0);
		assertEquals("DOC1", doc.getAttribute("dDocName"));
		assertEquals("Title", doc.getAttribute("dDocTitle"));
		assertEquals("caseId=C1", doc.getAttribute("xComments"));
		Element field = (Element) doc.getElementsByTagNameNS(IDC, "field").item(0);
		assertEquals("xCustom", field.getAttribute("name"));
		// A field carries its name as an attribute and its value as element text.
		assertEquals("v1", field.getTextContent());
		assertEquals("/data/a.txt", ((Element) doc.getElementsByTagNameNS(IDC, "file").item(0)).getAttribute("href"));
	}

	@Test
	public void answerLandsInDocumentRowsFieldsAndFile() throws Exception {
		String answer = "<idc:service xmlns:idc=\"" + IDC + "\" IdcService=\"GET_FILE\">"
				+ "<idc:document dID=\"7\" dDocName=\"DOC1\" dExtension=\"pdf\">"
				+ "<idc:field name=\"StatusCode\">0</idc:field><idc:field name=\"StatusMessage\">ok</idc:field>"
				+ "<idc:resultset name=\"FILE_DOC_INFO\" TotalRows=\"1\">"
				+ "<idc:row dID=\"7\" dDocTitle=\"Title\" dFileSize=\"42\"><idc:field name=\"xComments\">c</idc:field></idc:row>"
				+ "</idc:resultset><idc:file name=\"downloadFile\" href=\"/data/7.pdf\"/></idc:document></idc:service>";
		IBindingFactory factory = BindingDirectory.getFactory(Service.class);
		Service service = (Service) factory.createUnmarshallingContext().unmarshalDocument(new StringReader(answer));

		assertEquals("GET_FILE", service.getIdcService());
		Document document = service.getDocument();
		assertEquals("7", document.getID());
		assertEquals("pdf", document.getExtension());
		// Both status fields land in the fields list in document order, so index 1 is
		// StatusMessage.
		assertEquals(2, document.getFields().size());
		assertEquals("StatusMessage", document.getFields().get(1).getName());
		assertEquals("ok", document.getFields().get(1).getValue());
		ResultSetType rs = document.getResultsets().get(0);
		assertEquals("FILE_DOC_INFO", rs.getName());
		// TotalRows is read as a number, dFileSize below stays a string.
		assertEquals(1, rs.getTotalRows());
		RowType row = rs.getRows().get(0);
		assertEquals("Title", row.getDocTitle());
		assertEquals("42", row.getFileSize());
		assertEquals("xComments", row.getFields().get(0).getName());
		assertEquals("c", row.getFields().get(0).getValue());
		assertEquals("downloadFile", document.getFile().getName());
		assertEquals("/data/7.pdf", document.getFile().getHref());
	}

	@Test
	public void rowReadBackIsWrittenWithEachAttributeOnce() throws Exception {
		// dRevClassID is an attribute that has to come back out of the row once the row is written
		// again.
		String answer = "<idc:service xmlns:idc=\"" + IDC + "\" IdcService=\"DOC_INFO_BY_NAME\"><idc:document dID=\"7\">"
				+ "<idc:resultset name=\"DOC_INFO\" TotalRows=\"1\"><idc:row dID=\"7\" dRevClassID=\"3\"/></idc:resultset></idc:document></idc:service>";
		IBindingFactory factory = BindingDirectory.getFactory(Service.class);
		Service service = (Service) factory.createUnmarshallingContext().unmarshalDocument(new StringReader(answer));
		StringWriter xml = new StringWriter();
		IMarshallingContext ctx = factory.createMarshallingContext();
		ctx.setOutput(xml);
		ctx.marshalDocument(service);

		DocumentBuilderFactory parser = DocumentBuilderFactory.newInstance();
		parser.setNamespaceAware(true);
		// A row written with the same attribute twice is not well-formed XML, so this parse would
		// throw before the assertion is reached.
		Element row = (Element) parser.newDocumentBuilder().parse(new ByteArrayInputStream(xml.toString().getBytes("UTF-8")))
				.getElementsByTagNameNS(IDC, "row").item(0);
		assertEquals("3", row.getAttribute("dRevClassID"));
	}
}
