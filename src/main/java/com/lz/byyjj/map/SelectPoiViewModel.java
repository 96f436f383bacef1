/*
 * View model holding one private LiveData string, seeded with fixed text when constructed.
 */
package com.lz.byyjj.map;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SelectPoiViewModel extends ViewModel {

    private MutableLiveData<String> text;

    public SelectPoiViewModel() {
        text = new MutableLiveData<>();
        text.setValue("This is dashboard fragment");
    }
}
