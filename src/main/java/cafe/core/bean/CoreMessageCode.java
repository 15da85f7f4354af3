package cafe.core.bean;

/**
 * Root of the framework's message code constants; each module extends it with its own codes.
 */
public interface CoreMessageCode {
}
