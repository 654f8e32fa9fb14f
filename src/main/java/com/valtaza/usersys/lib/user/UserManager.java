package com.valtaza.usersys.lib.user;

import androidx.annotation.Keep;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valtaza.usersys.lib.user.bean.User;

/**
 * The signed-in user of UserApi, also as LiveData (null when signed out).
 */
@Keep
public class UserManager {

    private final UserApi mUserApi;
    private final MutableLiveData<User> mUserLiveData;

    public UserManager(UserApi userApi) {
        mUserApi = userApi;
        mUserLiveData = new MutableLiveData<>(userApi.getUser());
        userApi.addListener(mUserLiveData::postValue);
    }

    public User getUser() {
        return mUserApi.getUser();
    }

    public boolean isLogin() {
        return getUser() != null;
    }

    public LiveData<User> getUserLiveData() {
        return mUserLiveData;
    }
}
