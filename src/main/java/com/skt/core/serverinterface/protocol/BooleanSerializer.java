/*
 * Converts Booleans to and from the JSON strings "Y" and "N" for Gson. Writing gives "Y" for true
 * and "N" for false. Reading gives true only for the text "Y" in either case, so "N", "yes" or "1"
 * all read as false.
 */
package com.skt.core.serverinterface.protocol;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class BooleanSerializer implements JsonDeserializer, JsonSerializer<Boolean> {
	@Override
	public JsonElement serialize(Boolean aBoolean, Type type, JsonSerializationContext jsonSerializationContext) {
		return new JsonPrimitive( aBoolean ? "Y" : "N" );
	}

	@Override
	public Boolean deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
		// getAsString reads the element's text, so a JSON boolean true has the text "true" and
		// reads as false.
		return "Y".equalsIgnoreCase(jsonElement.getAsString());
	}
}
