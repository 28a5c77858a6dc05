package app.dump;

import androidx.lifecycle.h_2;
import androidx.lifecycle.u_2;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public abstract class DumpableFactory {
    public static <T extends h_2 & u_2> DumpableFactory create(T t) {
        // The argument serves as both bound types; its own i() result is passed alongside it.
        return new ViewModelDumpable(t, t.i());
    }

    @Deprecated
    public abstract void dump(String str, FileDescriptor fileDescriptor, PrintWriter printWriter, String[] strArr);
}
