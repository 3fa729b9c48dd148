/*
 * Builds AlphaRadioViewModel objects for Dagger: get asks the stored provider for a RestClient and
 * passes it to newInstance, which calls the constructor.
 */
package com.zentalix.android.alpharadio.ui;

import com.zentalix.android.alpharadio.api.RestClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AlphaRadioViewModel_Factory implements Factory<AlphaRadioViewModel> {
  private final Provider<RestClient> restClientProvider;

  public AlphaRadioViewModel_Factory(Provider<RestClient> restClientProvider) {
    this.restClientProvider = restClientProvider;
  }

  @Override
  public AlphaRadioViewModel get() {
    // The client is fetched on every call, not once at construction, so the provider's scope
    // decides whether view models share one.
    return newInstance(restClientProvider.get());
  }

  public static AlphaRadioViewModel_Factory create(Provider<RestClient> restClientProvider) {
    return new AlphaRadioViewModel_Factory(restClientProvider);
  }

  public static AlphaRadioViewModel newInstance(RestClient restClient) {
    return new AlphaRadioViewModel(restClient);
  }
}
