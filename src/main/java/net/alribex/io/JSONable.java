/*
 * Contract for objects that can render themselves as a Jackson JSON tree.
 */
package net.alribex.io;

import org.codehaus.jackson.JsonNode;

public interface JSONable {

	public JsonNode toJson();
	
}
