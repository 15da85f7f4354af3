/*
 * Describes a file reference by a role name and an href, with the name defaulting to primaryFile.
 * Static JiBX hooks read and write both values as attributes of an empty element.
 */
package cafe.cm.bean.oracle.ucm;

import java.io.File;
import java.io.Serializable;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;
import org.springframework.util.StringUtils;

public class FileType implements Serializable {

	private static final long serialVersionUID = -8181121544331813148L;

	public enum FILE_NAME {
		primaryFile, alternateFile, downloadFile
	};

	/**
	 * Resolves to primaryFile, the name every constructor starts from.
	 */
	public static final String DEFAULT_NAME = FILE_NAME.primaryFile.name();

	private String name;
	private String href;

	/**
	 * Leaves href null; only the name has a default.
	 */
	public FileType() {
		this.name = DEFAULT_NAME;
	}

	public FileType(String href) {
		this(DEFAULT_NAME, href);
	}

	public FileType(String name, String href) {
		this.name = DEFAULT_NAME;

		// Spring's hasText is false for null, empty and whitespace-only text, so FileType("  ",
		// "a.pdf") keeps the name primaryFile.
		if (StringUtils.hasText(name)) {
			this.name = name;
		}

		this.href = href;
	}

	/**
	 * Stores the path as File reports it, so a relative path stays relative.
	 */
	public FileType(File href) {
		this(href.getPath());
	}

	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getHref() {
		return this.href;
	}

	public void setHref(String href) {
		this.href = href;
	}

	/**
	 * Null-safe and exact: true only for the name alternateFile, false for null or any other case
	 * or spelling.
	 */
	public boolean hasAlternatefile() {
		return (this.name != null && this.name.equals(FILE_NAME.alternateFile.name()));
	}

	public static FileType JiBX_bindingIdcService_newinstance_1_0(FileType inst, UnmarshallingContext ctx)
			throws JiBXException {
		if (inst == null) {
			inst = new FileType();
		}
		return inst;
	}

	/**
	 * Overwrites the default name with the attribute; both name and href are read without
	 * defaults, so either one missing makes JiBX throw.
	 */
	public static FileType JiBX_bindingIdcService_unmarshalAttr_1_0(FileType instance, UnmarshallingContext ctx)
			throws JiBXException {
		ctx.pushTrackedObject(instance);
		instance.setName(ctx.attributeText(null, "name"));
		instance.setHref(ctx.attributeText(null, "href"));
		ctx.popObject();
		return instance;
	}

	/**
	 * Writes name and then href as chained attributes; nothing else goes into the element.
	 */
	public static void JiBX_bindingIdcService_marshalAttr_1_0(FileType instance, MarshallingContext ctx)
			throws JiBXException {
		ctx.pushObject(instance);
		ctx.attribute(0, "name", instance.getName()).attribute(0,
				"href", instance.getHref());
		ctx.popObject();
	}
}
