/*
 * Builds a context for a downloaded file from the FILE_DOC_INFO result set, then takes the
 * extension from the document and the file name from the attached file's href.
 */
package cafe.cm.service.helper.oracle.ucm.transformer;

import cafe.cm.bean.oracle.ucm.Document;
import cafe.cm.bean.oracle.ucm.FileType;
import cafe.cm.context.oracle.ucm.UcmDocumentContext;
import cafe.core.util.convert.ConvertException;

public class UcmDownloadTransformer extends AbstractUcmDocumentTransformer {

    public static final String RESULT_SET_NAME = "FILE_DOC_INFO";

    @Override
    public void transform(Document document, UcmDocumentContext result) throws ConvertException {
        
    	result.setFileExtension(document.getExtension());        
        FileType file = document.getFile();
        
        // Without an attached file the file name keeps whatever value the rows gave it.
        if(file != null){
        	result.setFileName(file.getHref());
        }
    }

    @Override
    protected String getResultSetName() {
        return RESULT_SET_NAME;
    }

}
