package app.dump;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.loader.app.LoaderManager;

import java.io.FileDescriptor;
import java.io.PrintWriter;

/**
 * The factory that create() returns: it dumps the loaders kept in the owner's ViewModelStore
 * through androidx.loader's LoaderManager.
 */
final class ViewModelDumpable extends DumpableFactory {
    private final LoaderManager loaderManager;

    <T extends LifecycleOwner & ViewModelStoreOwner> ViewModelDumpable(T owner, ViewModelStore store) {
        // LoaderManager keeps its loaders in the owner's store, the one passed here.
        this.loaderManager = LoaderManager.getInstance(owner);
    }

    @Override
    @Deprecated
    public void dump(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr) {
        loaderManager.dump(str, fileDescriptor, printWriter, strArr);
    }
}
