/*
 * A country picker screen. onCreate sets the layout and the row click handler, builds the Dagger
 * component on the app component to inject the presenter, then asks it for data with initData. The
 * presenter answers through getCountryList, which turns each server country into a ContactModel
 * and passes the list to getCountry. getCountry rebuilds the list and the adapter on the UI
 * thread. A tap reads the same list by position and ends the screen with RESULT_OK.
 */
package com.midezo.adddevice.activity.import_address;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.midezo.adddevice.R;
import com.midezo.adddevice.base.dagger.ActivityModule;
import com.midezo.adddevice.base.dagger.BaseModule;
import com.midezo.adddevice.base.mvp.BasePresenterActivity;
import com.lk.baselibrary.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择国家和地区: lists the countries that the server knows; the chosen one goes back to the caller
 * as "address" (its name) and "phone" (its calling code, digits only).
 */
public class ChoiceAddressActivity extends BasePresenterActivity<ChoiceAddressPresenter> implements ChoiceAddressContract.IView {

    private ListView lvCountry;
    /**
     * Only changed on the UI thread, in the same order as the rows, so a row's position is its
     * index in this list.
     */
    private final List<ContactModel> countries = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_address);
        lvCountry = findViewById(R.id.lv_country);
        lvCountry.setOnItemClickListener((parent, view, position, id) -> {
            ContactModel country = countries.get(position);
            Intent intent = new Intent();
            intent.putExtra("address", country.getName());
            intent.putExtra("phone", country.getPhone());
            setResult(RESULT_OK, intent);
            finish();
        });
        DaggerChoiceAddressComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule(this, this))
                .baseModule(new BaseModule())
                .build()
                .inject(this);
        // Injection must come first: mPresenter is unset until inject runs.
        mPresenter.initData();
    }

    @Override
    public int getTitleText() {
        return R.string.choice_address;
    }

    @Override
    public void getCountryList(List<CountryBean.Country> countrys) {
        List<ContactModel> contacts = new ArrayList<>();
        for (CountryBean.Country country : countrys) {
            ContactModel contact = new ContactModel();
            contact.setName(country.getCountry());
            // String.valueOf turns the code into text, so a code of 86 is stored as "86", without
            // a plus sign.
            contact.setPhone(String.valueOf(country.getCountry_code()));
            contacts.add(contact);
        }
        getCountry(contacts);
    }

    @Override
    public void getCountry(List<ContactModel> contacts) {
        runOnUiThread(() -> {
            // Cleared and refilled together with the adapter, so a second answer replaces the list
            // rather than adding to it; an empty answer leaves an empty list.
            countries.clear();
            countries.addAll(contacts);
            List<String> rows = new ArrayList<>();
            for (ContactModel contact : countries) {
                // Each row reads the name, two spaces, then "+" and the code, for example "Name
                // +86".
                rows.add(contact.getName() + "  +" + contact.getPhone());
            }
            lvCountry.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        });
    }
}
