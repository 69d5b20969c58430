/*
 * Callback pair through which a file capture reports either its error or the saved path.
 */
package io.flutter.plugins.camerax;

import app.camera.dispatch.CaptureError;

/** The Dart side's result for a picture saved to a file; the host hands it in. */
public interface SaveToFileResult {
    void error(CaptureError error);

    void success(String absolutePath);
}
