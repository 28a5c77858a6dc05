package app.holder;

import k1.u_2;

import java.io.File;
import java.util.Objects;

public class FileHolder implements u_2 {
    public final Object file;

    @Override
    public void d() {
    }

    public FileHolder(File file) {
        // A null file fails here, at construction, rather than later in get() or c().
        this.file = Objects.requireNonNull(file, "Argument must not be null");
    }

    @Override
    public Class c() {
        return this.file.getClass();
    }

    @Override
    public final Object get() {
        return this.file;
    }

    @Override
    public final int b() {
        // Always 1, whatever the file.
        return 1;
    }
}
