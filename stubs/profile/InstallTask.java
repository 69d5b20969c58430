// Stands in for the support library's profile install; without the profile runtime it records the install in the app's files.
package profile;

import android.content.Context;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

public class InstallTask implements Runnable {
    public static final String MARKER = "profile-installed";
    public final Context context;
    public final int kind; // 0: install now, the only kind used

    public InstallTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            Files.write(new File(context.getFilesDir(), MARKER).toPath(), context.getPackageName().getBytes());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
