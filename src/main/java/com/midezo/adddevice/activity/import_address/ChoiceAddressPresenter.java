/*
 * Loads the country list for an address-choice screen and passes it to the view. initData gets the
 * countries from the injected JokeNetApi through mRxHelper, tied to the activity lifecycle, and
 * hands data.getCountrys() to mView.getCountryList. The deprecated init fetches a JSON array with
 * OkHttp and has analysis turn each entry into a ContactModel for mView.getCountry.
 */
package com.midezo.adddevice.activity.import_address;

import com.midezo.adddevice.base.RxHelper;
import com.midezo.adddevice.base.mvp.IBaseView;
import com.midezo.adddevice.base.mvp.RxBasePresenter;
import com.midezo.adddevice.rxretrofit.JokeNetApi;
import com.lk.baselibrary.utils.RxSubscriber;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChoiceAddressPresenter extends RxBasePresenter<ChoiceAddressContract.IView, ActivityEvent> implements ChoiceAddressContract.IPresenter {

    private JokeNetApi mNetApi;

    @Inject
    public ChoiceAddressPresenter(IBaseView baseView, LifecycleProvider<ActivityEvent> lifecycleProvider, RxHelper<ActivityEvent> rxHelper,JokeNetApi mNetApi) {
        super(baseView, lifecycleProvider, rxHelper);
        this.mNetApi = mNetApi;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    public void initData() {
        // The response comes through mRxHelper together with mLifecycleProvider. onNormal forwards
        // the list unchanged.
        mRxHelper.getFlowable(mNetApi.getCountry(),mLifecycleProvider).subscribe(new RxSubscriber<CountryBean>() {
            @Override
            public void onNormal(CountryBean data) {
                List<CountryBean.Country> countrys = data.getCountrys();
                mView.getCountryList(countrys);
            }
        });
    }

    @Deprecated
    public void init() {
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url("https://mock.example/accounts/country")
                .get()
                .build();
        Call call = okHttpClient.newCall(request);
        // enqueue returns at once and OkHttp runs the callbacks on one of its own background
        // threads. Because onFailure is empty, the view gets no update when the request fails.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // The whole body is read into one string. If the body is not a JSON array, a
                    // JSONException is thrown and only logged, so mView.getCountry is never
                    // called.
                    JSONArray countries = new JSONArray(response.body().string());
                    analysis(countries);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void analysis(JSONArray countries) {
        ArrayList<ContactModel> contacts = new ArrayList<>();
        contacts.clear();
        for (int i = 0; i < countries.length(); i++) {
            ContactModel contact = new ContactModel();
            JSONObject transferBean = countries.optJSONObject(i);
            contact.setName(transferBean.optString("country"));
            // optInt gives 0 when "country_code" is missing; {"country_code":86} becomes "86".
            contact.setPhone(transferBean.optInt("country_code") + "");
            contacts.add(contact);
        }
        mView.getCountry(contacts);
    }
}
