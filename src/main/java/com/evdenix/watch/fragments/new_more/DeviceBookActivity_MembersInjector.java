/*
 * Fills the dataCache field of a DeviceBookActivity from a DataCache provider. It does so either
 * through injectMembers, which rejects a null activity, or through the static injectDataCache
 * helper; each call asks the provider anew.
 */
package com.evdenix.watch.fragments.new_more;

import com.lk.baselibrary.DataCache;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceBookActivity_MembersInjector
		implements MembersInjector<DeviceBookActivity> {
	private final Provider<DataCache> dataCacheProvider;

	public DeviceBookActivity_MembersInjector(
			Provider<DataCache> dataCacheProvider) {

		this.dataCacheProvider = dataCacheProvider;
	}

	public static MembersInjector<DeviceBookActivity> create(
			Provider<DataCache> dataCacheProvider) {
		return new DeviceBookActivity_MembersInjector(
				dataCacheProvider);
	}

	@Override
	public void injectMembers(DeviceBookActivity instance) {
		// The null check comes before any provider call, so a null activity never triggers get.
		if (instance == null) {
			throw new NullPointerException("Cannot inject members into a null reference");
		}

		instance.dataCache = dataCacheProvider.get();
	}

	public static void injectDataCache(DeviceBookActivity instance, Provider<DataCache> dataCacheProvider) {
		instance.dataCache =  dataCacheProvider.get();
	}
}
