/*
 * Builds a context for an uploaded document by copying creation date, author, type, extension,
 * size, format, original name and revision id straight from the document; these override any
 * values taken from result-set rows.
 */
package cafe.cm.service.helper.oracle.ucm.transformer;

import cafe.cm.bean.oracle.ucm.Document;
import cafe.cm.context.oracle.ucm.UcmDocumentContext;
import cafe.core.util.convert.ConvertException;

public class UcmUploadTransformer extends AbstractUcmDocumentTransformer {

    @Override
    public void transform(Document document, UcmDocumentContext result) throws ConvertException {

        result.setCreateDate(document.getCreateDate());
        result.setAuthor(document.getDocAuthor());
        result.setType(document.getDocType());
        result.setFileExtension(document.getExtension());
        result.setSize(document.getFileSize());
        result.setFormats(document.getFormat());
        result.setOriginalName(document.getOriginalName());
        result.setRevisionId(document.getRevisionID());
    }

    @Override
    protected String getResultSetName() {
        // The base class passes this empty name to UcmUtils when looking up rows.
        return "";
    }

}
