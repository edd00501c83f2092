// Stand-in for androidx.lifecycle (served only as an AAR): receives a LiveData's values.
package androidx.lifecycle;

public interface Observer<T> {
    void onChanged(T value);
}
