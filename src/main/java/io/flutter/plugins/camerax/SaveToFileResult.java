package io.flutter.plugins.camerax;

import app.camera.dispatch.CaptureError;

/** The Dart side's result for a picture saved to a file; the host hands it in. */
public interface SaveToFileResult {
    void b(CaptureError error);

    void c(String absolutePath);
}
