// Stand-in for androidx.lifecycle (served only as an AAR): LiveData its holder may set.
package androidx.lifecycle;

public class MutableLiveData<T> extends LiveData<T> {
    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
