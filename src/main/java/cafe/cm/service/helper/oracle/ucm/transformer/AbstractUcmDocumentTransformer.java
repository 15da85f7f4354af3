/*
 * Converts a UCM web-service Document into a new UcmDocumentContext in a fixed order: header
 * values from the document, then mapped status fields, then each row of a named result set, then a
 * subclass hook, then optional comment parsing and a timestamp. Subclasses pick the result set
 * through getResultSetName and add their own values in transform(Document, UcmDocumentContext).
 * fieldsMap decides which raw UCM fields are copied onto the context and under which property
 * name.
 */
package cafe.cm.service.helper.oracle.ucm.transformer;

import cafe.cm.bean.oracle.ucm.Document;
import cafe.cm.bean.oracle.ucm.FieldType;
import cafe.cm.bean.oracle.ucm.ResultSetType;
import cafe.cm.bean.oracle.ucm.RowType;
import cafe.cm.context.DocumentContext;
import cafe.cm.context.oracle.ucm.UcmDocumentContext;
import cafe.cm.service.helper.oracle.ucm.UcmUtils;
import cafe.core.util.BeanUtils;
import cafe.core.util.StringUtils;
import cafe.core.util.convert.ConvertException;
import cafe.core.util.convert.Transformer;
import cafe.core.util.convert.ws.SimpleNameValueStringTranslator;
import cafe.core.util.log.CafeLog;
import cafe.core.util.log.CafeLogFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.util.CollectionUtils;

public abstract class AbstractUcmDocumentTransformer implements Transformer {

    private static CafeLog log = CafeLogFactory.getLog("SERVICE",
            AbstractUcmDocumentTransformer.class);

    /**
     * Maps UCM field names to context property names; enum name() gives StatusCode to statusCode
     * and StatusMessage to statusMessage.
     */
    public static final Map<String, String> DEAULT_FIELDS_MAP = new HashMap<String, String>();
    static {
        DEAULT_FIELDS_MAP.put(FieldType.FIELD_NAME.StatusCode.name(), DocumentContext.FIELD_NAME.statusCode.name());
        DEAULT_FIELDS_MAP.put(FieldType.FIELD_NAME.StatusMessage.name(), DocumentContext.FIELD_NAME.statusMessage
                .name());
    }

    /**
     * Starts as the shared static map itself, so it is never changed in place; setFieldsMap swaps
     * in a merged copy instead.
     */
    private Map<String, String> fieldsMap = DEAULT_FIELDS_MAP;

    private SimpleNameValueStringTranslator commentsValueTranslator;

    protected abstract String getResultSetName();

    protected abstract void transform(Document document, UcmDocumentContext result) throws ConvertException;

    /**
     * toObject is ignored; a fresh context is built and returned on every call.
     */
    @Override
    public Object transform(Object fromObject, Object toObject) throws ConvertException {

        if (fromObject == null) {
            log.debug("fromObject can't be null!");
            throw new ConvertException("fromObject can't be null!");
        }

        if (!(fromObject instanceof Document)) {
            log.debug(fromObject.getClass().getName() + " class is not supported!");
            throw new ConvertException(fromObject.getClass().getName() + " class is not supported!");
        }

        Document document = (Document) fromObject;

        UcmDocumentContext ctx = new UcmDocumentContext();

        ctx.setId(document.getID());
        ctx.setName(document.getDocName());
        ctx.setTitle(document.getDocTitle());
        ctx.setSecurityGroup(document.getSecurityGroup());

        // Status fields are read before the check below because that check depends on the
        // statusCode they set.
        filterFields(document.getFields(), ctx);

        // On a non-success status the context carries only header and status values: no rows,
        // subclass values, comment parsing or update time.
        if (ctx.getStatusCode() != UcmDocumentContext.UCM_STATUS.SUCCESS.getValue()) {
            return ctx;
        }

        ResultSetType rs = UcmUtils.getDocInfoResultSetBy(document, getResultSetName());

        if (rs != null) {
            Iterator<RowType> rows = rs.getRows().iterator();
            RowType row = null;
            while (rows.hasNext()) {

                row = rows.next();

                // Each row overwrites the same properties, so with several rows the last row's
                // values win; they also replace the header values set above.
                ctx.setId(row.getID());
                ctx.setFormats(row.getFormat());
                ctx.setTitle(row.getDocTitle());
                ctx.setAuthor(row.getDocAuthor());
                ctx.setName(row.getDocName());
                ctx.setFileExtension(row.getExtension());
                ctx.setCreateDate(row.getCreateDate());
                ctx.setSize(row.getFileSize());
                ctx.setOriginalName(row.getOriginalName());
                ctx.setRevisionId(row.getRevisionID());
                ctx.setSecurityGroup(row.getSecurityGroup()); // overwrite if
                // it is set
                ctx.setCheckOut(row.getIsCheckedOut());
                filterFields(row.getFields(), ctx);

            }
        }

        // Runs after the rows, so values a subclass sets here take precedence over row values.
        transform(document, ctx);

        if (commentsValueTranslator != null && StringUtils.hasText(ctx.getComments())) {
            commentsValueTranslator.unmarshal(ctx, ctx.getComments());
        }

        ctx.setUpdateTime(System.currentTimeMillis());
        return ctx;
    }

    /**
     * Each field whose name is a key of fieldsMap goes to the setter of the mapped property; e.g.
     * a field StatusCode with value 0 leads to a setter call for statusCode with 0. Unmapped
     * fields are skipped, an empty list or map does nothing, and a throwing setter call is ignored
     * so the remaining fields are still processed.
     */
    protected void filterFields(List<FieldType> fields, UcmDocumentContext ctx) {

        if (CollectionUtils.isEmpty(fields) || CollectionUtils.isEmpty(fieldsMap)) {
            return;
        }

        Iterator<FieldType> fieldsIter = fields.iterator();
        FieldType field = null;
        while (fieldsIter.hasNext()) {
            field = fieldsIter.next();
            if (!fieldsMap.containsKey(field.getName())) {
                continue;
            }

            try {
                String fieldName = fieldsMap.get(field.getName());
                BeanUtils.invokeSetter(ctx, fieldName, field.getValue());
            } catch (Exception e) {
            }

        }
    }

    /**
     * Puts the given entries over the current map, so defaults remain unless a key is overridden;
     * adding one new key yields three entries. Repeated calls accumulate, and null leaves the map
     * unchanged.
     */
    public void setFieldsMap(Map<String, String> fieldsMap) {
        if (fieldsMap != null) {
            // copy first so the shared defaults are not modified
            Map<String, String> merged = new HashMap<String, String>(this.fieldsMap);
            merged.putAll(fieldsMap);
            this.fieldsMap = merged;
        }
    }

    public void setCommentsValueTranslator(SimpleNameValueStringTranslator commentsValueTranslator) {
        this.commentsValueTranslator = commentsValueTranslator;
    }
}
