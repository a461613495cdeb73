package com.google.gson.internal.bind;

final class y implements com.google.gson.ac {
    @Override // com.google.gson.ac
    public <T> com.google.gson.ab<T> a(com.google.gson.al gson, com.google.gson.b.b<T> typeToken) {
        Class rawType = typeToken.a();
        // null for non-enum types and for Enum itself, which has no constants to bind
        if (!Enum.class.isAssignableFrom(rawType) || rawType == Enum.class) {
            return null;
        }
        // enum constants with bodies are subclasses of the declaring enum
        if (!rawType.isEnum()) {
            rawType = rawType.getSuperclass();
        }
        return new bd.a(rawType);
    }
}
