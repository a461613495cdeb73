/*
 * Maps Integers for Gson. The value is written as a JSON number. It is read back from the
 * element's text, so both 12 and the quoted string "12" read as 12.
 */
package com.skt.core.serverinterface.protocol;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class IntegerSerializer implements JsonDeserializer, JsonSerializer<Integer> {
	@Override
	public JsonElement serialize(Integer integer, Type type, JsonSerializationContext jsonSerializationContext) {
		return new JsonPrimitive( integer );
	}

	@Override
	public Integer deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
		// An empty string, or the text "null" in any case, reads as -1. Any other text goes to
		// Integer.parseInt, so "3.5" or "abc" throws NumberFormatException.
		return "".equalsIgnoreCase(jsonElement.getAsString()) || "null".equalsIgnoreCase(jsonElement.getAsString()) ? -1 : Integer.parseInt(jsonElement.getAsString());
	}
}
