/*
 * Runs UcmDocumentContext.main with System.out swapped for a buffer, then checks that the printed
 * text starts with the context's string form and shows a null FileName.
 */
package cafe.cm.context.oracle.ucm;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class UcmDocumentContextTest {

	@Test
	public void mainPrintsAContext() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			UcmDocumentContext.main(new String[0]);
		} finally {
			// Restored in finally, so a main that throws still leaves later tests printing to the
			// console.
			System.setOut(out);
		}
		String text = printed.toString("UTF-8");
		assertTrue(text, text.startsWith("str=UcmDocumentContext: id=1234, name=this is a test"));
		assertTrue(text, text.contains("FileName=null"));
	}
}
