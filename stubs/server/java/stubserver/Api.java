/*
 * Part of the stand-in for the hospital's API server: one api handler.
 */
package stubserver;

import org.json.JSONObject;

public interface Api {

	/** Returns the return_params of a successful answer; throws ApiError for a failing one. */
	JSONObject handle(Call c) throws Exception;
}
