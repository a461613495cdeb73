package com.google.gson.internal.bind;

final class z implements com.google.gson.ac {
    final Class a;
    final com.google.gson.ab b;

    z(Class type, com.google.gson.ab adapter) {
        a = type;
        b = adapter;
    }

    @Override // com.google.gson.ac
    public <T> com.google.gson.ab<T> a(com.google.gson.al gson, com.google.gson.b.b<T> typeToken) {
        com.google.gson.ab<T> adapter = null;
        // exact class match only; subclasses and every other type get null, never this adapter
        if (typeToken.a() == a) {
            adapter = b;
        }
        return adapter;
    }

    @Override
    public String toString() {
        return "Factory[type=" + a.getName() + ",adapter=" + b + "]";
    }
}
