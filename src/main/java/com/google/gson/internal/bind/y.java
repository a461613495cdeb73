package com.google.gson.internal.bind;

final class y implements com.google.gson.TypeAdapterFactory {
    @Override // com.google.gson.TypeAdapterFactory
    public <T> com.google.gson.TypeAdapter<T> create(com.google.gson.Gson gson, com.google.gson.reflect.TypeToken<T> typeToken) {
        Class rawType = typeToken.getRawType();
        // null for non-enum types and for Enum itself, which has no constants to bind
        if (!Enum.class.isAssignableFrom(rawType) || rawType == Enum.class) {
            return null;
        }
        // enum constants with bodies are subclasses of the declaring enum
        if (!rawType.isEnum()) {
            rawType = rawType.getSuperclass();
        }
        // the library keeps its enum adapter private: its enum factory builds it for the declaring enum
        return (com.google.gson.TypeAdapter<T>) TypeAdapters.ENUM_FACTORY.create(gson, com.google.gson.reflect.TypeToken.get(rawType));
    }
}
