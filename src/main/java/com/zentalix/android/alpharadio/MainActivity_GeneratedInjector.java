/*
 * Members-injection contract for MainActivity, which ActivityC implements so Dagger can fill that
 * activity's injected members.
 */
package com.zentalix.android.alpharadio;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
