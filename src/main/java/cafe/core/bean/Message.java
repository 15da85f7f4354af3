/*
 * Serializable outcome holding a SUCCESS or FAILURE status and a free-text description; the status
 * starts null.
 */
package cafe.core.bean;

import java.io.Serializable;

/**
 * Outcome of a call: its status and a description of it.
 */
public class Message implements Serializable {

	private static final long serialVersionUID = 2207305375470658217L;

	public enum STATUS {SUCCESS, FAILURE}

	private STATUS status;
	private String description;

	public void setStatus(STATUS status) {
		this.status = status;
	}

	public boolean isSuccess() {
		// A null status, as on a new Message, counts as failure.
		return status == STATUS.SUCCESS;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
