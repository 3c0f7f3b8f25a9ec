/*
 * Stand-in for com.lzy.okgo.callback.FileCallback of OkGo 2.x (com.lzy.net:okgo 2.x is not on
 * Maven Central). Written for this project from the calls the app makes; no OkGo code.
 *
 * It extends the raw AbsCallback on purpose: some callers override onSuccess(Object, Call, Response),
 * which would clash in the erasure with AbsCallback<File>.onSuccess(File, ...). Both forms work:
 * onSuccess(Object, ...) is what the loader calls, and unless overridden it forwards to
 * onSuccess(File, ...).
 */
package com.lzy.okgo.callback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Response;

/** Writes the response body to destFileDir/destFileName and hands over that File. */
@SuppressWarnings("rawtypes")
public abstract class FileCallback extends AbsCallback {

    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertSuccess(Response response) throws Exception {
        File dir = new File(destFileDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        File file = new File(dir, destFileName);
        try (InputStream in = response.body().byteStream();
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }

    @Override
    public void onSuccess(Object file, Call call, Response response) {
        onSuccess((File) file, call, response);
    }

    public void onSuccess(File file, Call call, Response response) {
    }
}
