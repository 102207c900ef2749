/*
 * Declares the settings contract: the Model loads the settings and posts bank-binding and WX
 * updates, and the View receives only the loaded SettingEntity.
 */
package com.talvono.fuyu_doctor.ui.activity.contract;

import com.talvono.fuyu_doctor.bean.SettingEntity;
import com.talvono.fuyu_doctor.common.interfaces.IModel;
import com.talvono.fuyu_doctor.common.interfaces.IView;

import java.util.Map;

import rx.Subscriber;

public interface SettingContract {
    interface View extends IView {

        void onGetSetting(SettingEntity result);
    }

    interface Model extends IModel {

        void getSetting(Subscriber subscriber);

        void bind_bank(Map map, Subscriber subscriber);

        void updateWX(Map map, Subscriber subscriber);
    }
}
