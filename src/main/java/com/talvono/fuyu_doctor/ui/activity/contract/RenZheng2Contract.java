/*
 * Declares the MVP contract for a doctor-information screen. The Model requests the department
 * list, the doctor's shown info, face-check state and saving of info, each reporting to a given
 * Subscriber. The View receives the first three results.
 */
package com.talvono.fuyu_doctor.ui.activity.contract;

import com.talvono.fuyu_doctor.bean.CheckFaceEntity;
import com.talvono.fuyu_doctor.bean.DepartmentEntity;
import com.talvono.fuyu_doctor.bean.WordsEntity;
import com.talvono.fuyu_doctor.common.interfaces.IModel;
import com.talvono.fuyu_doctor.common.interfaces.IView;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

public interface RenZheng2Contract {

    interface View extends IView {

        void onGetDepartmentListSuccess(List<DepartmentEntity> result);

        void onShowInfoSuccess(WordsEntity result);

        void onCheckFaceSuccess(CheckFaceEntity result);
    }

    interface Model extends IModel {

        void getDepartmentList(Subscriber subscriber);

        void showInfo(Subscriber subscriber);

        /**
         * Has no matching View callback, so its result reaches only the Subscriber passed in.
         */
        void addInfos(Map map, Subscriber subscriber);

        void checkFace(Subscriber subscriber);
    }
}
