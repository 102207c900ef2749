/*
 * Declares the chat screen's MVP contract. The Model starts asynchronous requests that report to a
 * caller-supplied rx Subscriber. The View receives the results as callbacks: the therapy id, the
 * sentenceEntity list, and a full adapter refresh with the new item count.
 */
package com.talvono.fuyu_doctor.ui.activity.contract;

import com.talvono.fuyu_doctor.bean.sentenceEntity;
import com.talvono.fuyu_doctor.common.interfaces.IModel;
import com.talvono.fuyu_doctor.common.interfaces.IView;

import java.util.List;
import java.util.Map;

import rx.Subscriber;

public interface ChatContract {

    interface View extends IView {

        void notifyAdapterAll(int size);

        /**
         * Called when the user taps the first button on the warning row that appears after the
         * countdown ends.
         */
        void onFinsh();

        void onGetTherapyIdSuccess(int therapyId);

        void onGetMsgContentListSuccess(List<sentenceEntity> result);
    }

    interface Model extends IModel {

        void getChatListFirstTime(String sessionId, Subscriber subscriber);

        void initDetailInfoData(String sessionId, Subscriber subscriber);

        void warn(Map params, Subscriber subscriber);

        void getMsgContentList(Subscriber subscriber);

        void getTherapyId(Map params, Subscriber subscriber);
    }
}
