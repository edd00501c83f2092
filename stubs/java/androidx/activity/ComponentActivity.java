// Stand-in for androidx.activity (served only as an AAR): an activity that owns a ViewModelStore
// and hands activity results to the contract and callback registered for them.
package androidx.activity;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.ObjIntConsumer;

public class ComponentActivity extends Activity implements ViewModelStoreOwner {

    private final ViewModelStore viewModelStore = new ViewModelStore();
    /** The registration for request code n sits at index n - 1. */
    private final List<ObjIntConsumer<Intent>> resultReceivers = new ArrayList<>();

    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    public final <I, O> ActivityResultLauncher<I> registerForActivityResult(
            ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        resultReceivers.add((data, resultCode) ->
                callback.onActivityResult(contract.parseResult(resultCode, data)));
        // Codes here count up from 1 per registration, while androidx draws each one at random.
        int requestCode = resultReceivers.size();
        return new ActivityResultLauncher<I>() {
            @Override
            public void launch(I input) {
                startActivityForResult(contract.createIntent(ComponentActivity.this, input), requestCode);
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode >= 1 && requestCode <= resultReceivers.size()) {
            resultReceivers.get(requestCode - 1).accept(data, resultCode);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This stub clears on every destroy, while androidx keeps the store across a configuration
        // change.
        viewModelStore.clear();
    }
}
