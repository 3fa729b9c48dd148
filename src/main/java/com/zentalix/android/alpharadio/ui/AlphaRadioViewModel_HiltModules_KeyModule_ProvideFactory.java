/*
 * Exposes the KeyModule map value to Dagger; get and the static provide both forward to
 * KeyModule.provide, with get boxing the result to Boolean.
 */
package com.zentalix.android.alpharadio.ui;

import dagger.internal.Factory;

public final class AlphaRadioViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AlphaRadioViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared stateless instance, created when InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AlphaRadioViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AlphaRadioViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AlphaRadioViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
