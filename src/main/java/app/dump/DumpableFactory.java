package app.dump;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public abstract class DumpableFactory {
    public static <T extends LifecycleOwner & ViewModelStoreOwner> DumpableFactory create(T t) {
        // The argument serves as both bound types; its own getViewModelStore() result is passed alongside it.
        return new ViewModelDumpable(t, t.getViewModelStore());
    }

    @Deprecated
    public abstract void dump(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr);
}
