/*
 * Supplies the single stored adapter b only when the requested raw type is exactly class a;
 * subclasses, supertypes and all other types get null, so Gson goes on to its other factories.
 */
package com.google.gson.internal.bind;

final class z implements com.google.gson.TypeAdapterFactory {
    final Class a;
    final com.google.gson.TypeAdapter b;

    z(Class type, com.google.gson.TypeAdapter adapter) {
        a = type;
        b = adapter;
    }

    @Override // com.google.gson.TypeAdapterFactory
    public <T> com.google.gson.TypeAdapter<T> create(com.google.gson.Gson gson, com.google.gson.reflect.TypeToken<T> typeToken) {
        com.google.gson.TypeAdapter<T> adapter = null;
        if (typeToken.getRawType() == a) {
            adapter = b;
        }
        return adapter;
    }

    @Override
    public String toString() {
        return "Factory[type=" + a.getName() + ",adapter=" + b + "]";
    }
}
