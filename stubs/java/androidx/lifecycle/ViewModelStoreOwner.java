// Stand-in for androidx.lifecycle (served only as an AAR): whatever owns a ViewModelStore.
package androidx.lifecycle;

public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
