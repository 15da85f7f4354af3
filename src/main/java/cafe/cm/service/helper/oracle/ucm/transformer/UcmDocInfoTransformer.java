/*
 * Fills a context from the DOC_INFO result set, then sets the document's URL and formats; the
 * formats set here replace any format taken from that result set's rows.
 */
package cafe.cm.service.helper.oracle.ucm.transformer;

import cafe.cm.bean.oracle.ucm.Document;
import cafe.cm.context.oracle.ucm.UcmDocumentContext;
import cafe.core.util.convert.ConvertException;

public class UcmDocInfoTransformer extends AbstractUcmDocumentTransformer {

    @Override
    public void transform(Document document, UcmDocumentContext result) throws ConvertException {
        result.setUrl(document.getDocUrl());
        result.setFormats(document.getDocFormats());
    }

    @Override
    protected String getResultSetName() {
        return "DOC_INFO";
    }

}
