/*
 * Package-private contract for the country picker: the view takes the server's country list or the
 * mapped ContactModel list, and the presenter adds nothing.
 */
package com.midezo.adddevice.activity.import_address;

import com.midezo.adddevice.base.mvp.IBasePresenter;
import com.midezo.adddevice.base.mvp.IBaseView;

import java.util.List;

interface ChoiceAddressContract {

    interface IView extends IBaseView {

        void getCountryList(List<CountryBean.Country> countrys);

        void getCountry(List<ContactModel> contacts);
    }

    interface IPresenter extends IBasePresenter {
    }

}
