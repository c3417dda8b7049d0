/*
 * Wraps DisplaySettingsBinding.inflate as a Kotlin one-argument function object, so code that
 * takes a function from LayoutInflater to binding can be given the shared instance.
 */
package unnamed;

import android.view.LayoutInflater;

import kotlin.jvm.functions.Function1;

public final class DisplaySettingsBindingInflater extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    // Function reference to DisplaySettingsBinding.inflate(LayoutInflater)
    public static final DisplaySettingsBindingInflater instance = new DisplaySettingsBindingInflater(1, DisplaySettingsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lunnamed/DisplaySettingsBinding;", 0);

    public DisplaySettingsBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        // Arity, owner, name, signature and flags describe the referenced function to the Kotlin
        // runtime.
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object argument) {
        // An argument that is not a LayoutInflater fails here with ClassCastException.
        LayoutInflater inflater = (LayoutInflater) argument;
        return DisplaySettingsBinding.inflate(inflater);
    }
}
