/*
 * Part of the stand-in for the hospital's API server: a failing answer (return_code, return_msg).
 */
package stubserver;

public class ApiError extends Exception {

	private static final long serialVersionUID = 1L;

	public final int code;

	public ApiError(String msg) {
		this(1, msg);
	}

	public ApiError(int code, String msg) {
		super(msg);
		this.code = code;
	}
}
