/*
 * Converts between JSON token streams and Gson's JsonElement tree, keeping each value's kind.
 * Writing walks the tree depth-first, with a calling itself for each array item and object member.
 * Reading mirrors this: each call to b consumes one complete value, recursing into arrays and
 * objects, and leaves the reader just past that value. read and write only delegate to b and a.
 */
package com.google.gson.internal.bind;

import java.io.IOException;
import java.util.Map;

final class x extends com.google.gson.TypeAdapter {
    @Override // com.google.gson.TypeAdapter
    public Object read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
        return b(jsonReader);
    }

    @Override // com.google.gson.TypeAdapter
    public void write(com.google.gson.stream.JsonWriter jsonWriter, Object jsonElement) throws IOException {
        a(jsonWriter, (com.google.gson.JsonElement) jsonElement);
    }

    public void a(com.google.gson.stream.JsonWriter jsonWriter, com.google.gson.JsonElement jsonElement) throws IOException {
        // A Java null and a JsonNull element are both written as JSON null.
        if (jsonElement == null || jsonElement.isJsonNull()) {
            jsonWriter.nullValue();
        } else if (jsonElement.isJsonPrimitive()) {
            com.google.gson.JsonPrimitive asJsonPrimitive = jsonElement.getAsJsonPrimitive();
            // Number is tested before boolean, and every other primitive is written as a string,
            // so a primitive holding the text "42" stays the quoted string "42".
            if (asJsonPrimitive.isNumber()) {
                jsonWriter.value(asJsonPrimitive.getAsNumber());
            } else if (asJsonPrimitive.isBoolean()) {
                jsonWriter.value(asJsonPrimitive.getAsBoolean());
            } else {
                jsonWriter.value(asJsonPrimitive.getAsString());
            }
        } else if (jsonElement.isJsonArray()) {
            jsonWriter.beginArray();
            for (com.google.gson.JsonElement element : jsonElement.getAsJsonArray()) {
                a(jsonWriter, element);
            }
            jsonWriter.endArray();
        } else if (jsonElement.isJsonObject()) {
            jsonWriter.beginObject();
            // Members are written in the order the object's entry set yields them.
            for (Map.Entry<String, com.google.gson.JsonElement> entry : jsonElement.getAsJsonObject().entrySet()) {
                jsonWriter.name(entry.getKey());
                a(jsonWriter, entry.getValue());
            }
            jsonWriter.endObject();
        } else {
            // Reached only for an element that is not null, primitive, array or object.
            throw new IllegalArgumentException("Couldn't write " + jsonElement.getClass());
        }
    }

    public com.google.gson.JsonElement b(com.google.gson.stream.JsonReader jsonReader) throws IOException {
        switch (jsonReader.peek()) {
            case NUMBER: {
                // The number is kept as its source text, so 1.50 keeps its digits until a caller
                // asks for a concrete numeric type.
                String value = jsonReader.nextString();
                return new com.google.gson.JsonPrimitive(new com.google.gson.internal.LazilyParsedNumber(value));
            }
            case BOOLEAN:
                return new com.google.gson.JsonPrimitive(Boolean.valueOf(jsonReader.nextBoolean()));
            case STRING:
                return new com.google.gson.JsonPrimitive(jsonReader.nextString());
            case NULL:
                jsonReader.nextNull();
                return com.google.gson.JsonNull.INSTANCE;
            case BEGIN_ARRAY: {
                com.google.gson.JsonArray jsonArray = new com.google.gson.JsonArray();
                jsonReader.beginArray();
                while (jsonReader.hasNext()) {
                    // Each call to b consumes exactly one whole value, so the loop ends at the
                    // closing bracket, which endArray then consumes.
                    jsonArray.add(b(jsonReader));
                }
                jsonReader.endArray();
                return jsonArray;
            }
            case BEGIN_OBJECT: {
                com.google.gson.JsonObject jsonObject = new com.google.gson.JsonObject();
                jsonReader.beginObject();
                while (jsonReader.hasNext()) {
                    jsonObject.add(jsonReader.nextName(), b(jsonReader));
                }
                jsonReader.endObject();
                return jsonObject;
            }
            default:
                // Tokens such as END_ARRAY, NAME or END_DOCUMENT cannot start a value here.
                throw new IllegalArgumentException();
        }
    }
}
