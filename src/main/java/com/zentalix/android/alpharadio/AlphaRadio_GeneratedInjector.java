/*
 * Members-injection contract for AlphaRadio, which SingletonC below implements so Dagger can fill
 * the app's injected members.
 */
package com.zentalix.android.alpharadio;

public interface AlphaRadio_GeneratedInjector {
  void injectAlphaRadio(AlphaRadio alphaRadio);
}
