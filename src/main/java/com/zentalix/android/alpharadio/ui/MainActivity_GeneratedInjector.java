/*
 * Declares the method a Dagger component implements to inject dependencies into a MainActivity.
 */
package com.zentalix.android.alpharadio.ui;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
