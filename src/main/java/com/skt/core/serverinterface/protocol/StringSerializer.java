/*
 * Maps Strings for Gson. Text is written unchanged. When reading, the text "null" in any case
 * becomes an empty string; any other text is returned as it is.
 */
package com.skt.core.serverinterface.protocol;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class StringSerializer implements JsonDeserializer, JsonSerializer<String> {
	@Override
	public JsonElement serialize(String text, Type type, JsonSerializationContext jsonSerializationContext) {
		return new JsonPrimitive( text );
	}

	@Override
	public String deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
		// A JSON number or boolean is also read through its text, so 5 reads as "5".
		return "null".equalsIgnoreCase(jsonElement.getAsString()) ? "" : jsonElement.getAsString();
	}
}
