package com.google.gson.internal.bind;

import java.io.IOException;
import java.util.Map;

final class x extends com.google.gson.ab {
    @Override // com.google.gson.ab
    public Object a(com.google.gson.c.e jsonReader) {
        return b(jsonReader);
    }

    @Override // com.google.gson.ab
    public void a(com.google.gson.c.h jsonWriter, Object jsonElement) throws IOException {
        a(jsonWriter, (com.google.gson.au) jsonElement);
    }

    /**
     * writes the tree depth first; arrays and objects recurse through this method, so nesting
     * depth is bounded by the call stack
     */
    public void a(com.google.gson.c.h jsonWriter, com.google.gson.au jsonElement) throws IOException {
        // a null reference takes this branch too, so callers need not check for it
        if (jsonElement == null || jsonElement.j()) {
            jsonWriter.f();
        } else if (jsonElement.i()) {
            com.google.gson.az asJsonPrimitive = jsonElement.m();
            if (asJsonPrimitive.p()) {
                jsonWriter.a(asJsonPrimitive.a());
            } else if (asJsonPrimitive.o()) {
                jsonWriter.a(asJsonPrimitive.f());
            } else {
                jsonWriter.b(asJsonPrimitive.b());
            }
        } else if (jsonElement.g()) {
            jsonWriter.b();
            for (com.google.gson.au element : jsonElement.l()) {
                a(jsonWriter, element);
            }
            jsonWriter.c();
        } else if (jsonElement.h()) {
            jsonWriter.d();
            // members are written key then value, in the map's iteration order
            for (Map.Entry<String, com.google.gson.au> entry : jsonElement.k().o()) {
                jsonWriter.a(entry.getKey());
                a(jsonWriter, entry.getValue());
            }
            jsonWriter.e();
        } else {
            // any other element type is rejected, naming its runtime class
            throw new IllegalArgumentException("Couldn't write " + jsonElement.getClass());
        }
    }

    /**
     * reads one complete value, recursing for each array element and object member until the
     * closing token
     */
    public com.google.gson.au b(com.google.gson.c.e jsonReader) {
        switch (jsonReader.f()) {
            case NUMBER: {
                // numbers are kept as their raw text rather than converted here
                String value = jsonReader.h();
                return new com.google.gson.az(new com.google.gson.internal.ah(value));
            }
            case BOOLEAN:
                return new com.google.gson.az(Boolean.valueOf(jsonReader.i()));
            case STRING:
                return new com.google.gson.az(jsonReader.h());
            case NULL:
                jsonReader.j();
                // every null reads back as this same static instance, not a new object
                return com.google.gson.aw.a;
            case BEGIN_ARRAY: {
                com.google.gson.as jsonArray = new com.google.gson.as();
                jsonReader.a();
                while (jsonReader.e()) {
                    jsonArray.a(b(jsonReader));
                }
                jsonReader.b();
                return jsonArray;
            }
            case BEGIN_OBJECT: {
                com.google.gson.ax jsonObject = new com.google.gson.ax();
                jsonReader.c();
                while (jsonReader.e()) {
                    jsonObject.a(jsonReader.g(), b(jsonReader));
                }
                jsonReader.d();
                return jsonObject;
            }
            default:
                // any other token is rejected with no message
                throw new IllegalArgumentException();
        }
    }
}
