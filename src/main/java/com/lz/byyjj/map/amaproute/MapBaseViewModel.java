/*
 * View model holding one private LiveData string, seeded with fixed text when constructed.
 */
package com.lz.byyjj.map.amaproute;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class MapBaseViewModel extends ViewModel {

    private MutableLiveData<String> text;

    public MapBaseViewModel() {
        text = new MutableLiveData<>();
        text.setValue("This is dashboard fragment");
    }
}
