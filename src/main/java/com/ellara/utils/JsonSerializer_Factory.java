/*
 * Builds JsonSerializer around a Gson instance: get fetches Gson from the provider and passes it
 * to newInstance, and create wraps the provider.
 */
package com.ellara.utils;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JsonSerializer_Factory implements Factory<JsonSerializer> {
  private final Provider<Gson> gsonProvider;

  public JsonSerializer_Factory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public JsonSerializer get() {
    // Makes a new serializer on each call, and the Gson inside is shared only if its provider
    // reuses it.
    return newInstance(gsonProvider.get());
  }

  public static JsonSerializer_Factory create(Provider<Gson> gsonProvider) {
    return new JsonSerializer_Factory(gsonProvider);
  }

  public static JsonSerializer newInstance(Gson gson) {
    return new JsonSerializer(gson);
  }
}
