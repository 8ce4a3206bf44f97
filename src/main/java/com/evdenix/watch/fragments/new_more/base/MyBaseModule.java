/*
 * Dagger module supplying, under the PerActivity scope annotation, an RxHelper for fragment
 * events, the JokeNetApi client, an SpHelper and a DaoSession.
 */
package com.evdenix.watch.fragments.new_more.base;

import com.midezo.deviceinfo.base.RxHelper;
import com.midezo.deviceinfo.rxretrofit.JokeNetApi;
import com.midezo.deviceinfo.utils.SpHelper;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.base.BaseUrl;
import com.lk.baselibrary.dagger.PerActivity;
import com.lk.baselibrary.dao.gen.DaoSession;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.trello.rxlifecycle2.android.FragmentEvent;

import dagger.Module;
import dagger.Provides;

import retrofit2.Retrofit;

@Module
public class MyBaseModule {
	@Provides
	@PerActivity
	public RxHelper<FragmentEvent> provideRxUtils() {
		return new RxHelper<>();
	}

	/**
	 * Sets the base URL from BaseUrl on the supplied builder, builds Retrofit, and creates the API
	 * interface from it.
	 */
	@Provides
	@PerActivity
	public JokeNetApi provideNetApi(Retrofit.Builder builder) {
		return builder
				.baseUrl(BaseUrl.getUrl())
				.build()
				.create(JokeNetApi.class);
	}

	@Provides
	@PerActivity
	public SpHelper provideSpHelper() {
		// init with the application context runs before getInstance, on every call of this method.
		SpHelper.init(MyApplication.getContext());
		return SpHelper.getInstance();
	}

	@Provides
	@PerActivity
	public DaoSession provideDaoSession(GreenDaoManager manager) {
		return manager.getNewSession();
	}
}
