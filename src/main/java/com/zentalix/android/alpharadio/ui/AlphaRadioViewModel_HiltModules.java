/*
 * Registers AlphaRadioViewModel under a lazy class key in two Dagger map multibindings:
 * BindsModule maps the class to the view model itself as a ViewModel, and KeyModule maps the same
 * key to true.
 */
package com.zentalix.android.alpharadio.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AlphaRadioViewModel_HiltModules {
  private AlphaRadioViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map entry adds no construction logic of its own and reuses whichever binding supplies
     * AlphaRadioViewModel.
     */
    @Binds
    @IntoMap
    @LazyClassKey(AlphaRadioViewModel.class)
    public abstract ViewModel binds(AlphaRadioViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AlphaRadioViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
