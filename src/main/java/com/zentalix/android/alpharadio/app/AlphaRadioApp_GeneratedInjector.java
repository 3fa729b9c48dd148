/*
 * Declares the single method through which the app object receives its dependencies.
 */
package com.zentalix.android.alpharadio.app;

public interface AlphaRadioApp_GeneratedInjector {
  void injectAlphaRadioApp(AlphaRadioApp alphaRadioApp);
}
