// Stand-in for androidx.lifecycle (served only as an AAR): state that lives as long as its
// ViewModelStore, which clears it when its owner goes away.
package androidx.lifecycle;

public abstract class ViewModel {
    protected void onCleared() {}

    final void clear() {
        onCleared();
    }
}
