/*
 * Dagger factory that produces HomeNetApi by taking a Retrofit.Builder from its provider and
 * passing it to the module's provides method. The factory keeps no result of its own, so each get
 * call asks the provider for a builder and calls the module again.
 */
package com.evdenix.watch.net;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HomeBaseModule_ProvidesChatNetApiFactory implements Factory<HomeNetApi> {
    private final HomeBaseModule module;
    private final Provider<Retrofit.Builder> builderProvider;

    public HomeBaseModule_ProvidesChatNetApiFactory(HomeBaseModule module,
                                                        Provider<Retrofit.Builder> builderProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
    }

    @Override
    public HomeNetApi get() {
        // If the module returns null, this throws with the message below instead of injecting the
        // null.
        return Preconditions.checkNotNull(
                module.providesChatNetApi(builderProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point that pairs a module instance with its builder provider.
     */
    public static Factory<HomeNetApi> create(
            HomeBaseModule module, Provider<Retrofit.Builder> builderProvider) {
        return new HomeBaseModule_ProvidesChatNetApiFactory(module, builderProvider);
    }

    /** Proxies {@link HomeBaseModule#providesChatNetApi(Retrofit.Builder)}. */
    public static HomeNetApi proxyProvidesChatNetApi(
            HomeBaseModule instance, Retrofit.Builder builder) {
        return instance.providesChatNetApi(builder);
    }
}
