package app.holder;

import com.bumptech.glide.load.engine.Resource;

import java.io.File;
import java.util.Objects;

public class FileHolder implements Resource {
    public final Object file;

    @Override
    public void recycle() {
    }

    public FileHolder(File file) {
        // A null file fails here, at construction, rather than later in get() or getResourceClass().
        this.file = Objects.requireNonNull(file, "Argument must not be null");
    }

    @Override
    public Class getResourceClass() {
        return this.file.getClass();
    }

    @Override
    public final Object get() {
        return this.file;
    }

    @Override
    public final int getSize() {
        // Always 1, whatever the file.
        return 1;
    }
}
