package state.live;

import androidx.lifecycle.MutableLiveData;

/** A value that observers follow (AndroidX's MutableLiveData). */
public class ValueHolder<T> extends MutableLiveData<T> {
}
