/*
 * Converts java.util.Locale values to and from JSON strings in the underscore-joined form that
 * Locale.toString produces. The generic read and write methods only cast and hand off to b and a,
 * and JSON null maps to a null Locale in both directions.
 */
package com.google.gson.internal.bind;

import java.io.IOException;
import java.util.Locale;
import java.util.StringTokenizer;

final class w extends com.google.gson.TypeAdapter {
    @Override // com.google.gson.TypeAdapter
    public Object read(com.google.gson.stream.JsonReader jsonReader) throws IOException {
        return b(jsonReader);
    }

    @Override // com.google.gson.TypeAdapter
    public void write(com.google.gson.stream.JsonWriter jsonWriter, Object locale) throws IOException {
        a(jsonWriter, (Locale) locale);
    }

    public void a(com.google.gson.stream.JsonWriter jsonWriter, Locale locale) throws IOException {
        // A null locale is written as JSON null, which b turns back into null.
        jsonWriter.value(locale == null ? null : locale.toString());
    }

    public Locale b(com.google.gson.stream.JsonReader jsonReader) throws IOException {
        String country;
        String variant = null;
        if (jsonReader.peek() == com.google.gson.stream.JsonToken.NULL) {
            jsonReader.nextNull();
            return null;
        }
        // Locale strings are stored as language_country_variant
        StringTokenizer stringTokenizer = new StringTokenizer(jsonReader.nextString(), "_");
        // StringTokenizer skips empty tokens, and any parts after the third are ignored.
        String language = stringTokenizer.hasMoreElements() ? stringTokenizer.nextToken() : null;
        if (stringTokenizer.hasMoreElements()) {
            country = stringTokenizer.nextToken();
        } else {
            country = null;
        }
        if (stringTokenizer.hasMoreElements()) {
            variant = stringTokenizer.nextToken();
        }
        // Picks the constructor by how many parts were found: "en_US" yields language en, country
        // US and no variant, so the two-argument constructor is used.
        return (country == null && variant == null) ? new Locale(language) : variant == null ? new Locale(language, country) : new Locale(language, country, variant);
    }
}
