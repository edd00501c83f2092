// Stand-in for androidx.activity (served only as an AAR): starts the activity of a registered
// contract with its input.
package androidx.activity.result;

public abstract class ActivityResultLauncher<I> {
    public abstract void launch(I input);
}
