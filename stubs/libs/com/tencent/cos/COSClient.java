// Stand-in for the Tencent COS (legacy v4) SDK, which the Maven registry does not serve: only the
// members the app calls. The cloud cannot be reached here, so uploads are kept in a local folder.
package com.tencent.cos;

import android.content.Context;
import android.net.Uri;
import com.tencent.cos.model.PutObjectRequest;
import com.tencent.cos.model.PutObjectResult;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class COSClient {
    private final File root;

    public COSClient(Context context, String appid, COSConfig config, String persistenceId) {
        // appid, config and persistenceId are ignored here, while the SDK uses them to reach the
        // cloud bucket.
        root = new File(context.getCacheDir(), "cos");
    }

    /**
     * Copies the request's source file to cos/&lt;bucket&gt;/&lt;cosPath&gt; under the cache dir and
     * answers its file:// URL, or an empty URL when the copy fails.
     */
    public PutObjectResult putObject(PutObjectRequest request) {
        PutObjectResult result = new PutObjectResult();
        File target = new File(new File(root, request.getBucket()), request.getCosPath());
        try {
            File parent = target.getParentFile();
            if (!parent.isDirectory() && !parent.mkdirs()) {
                throw new IOException("Cannot create " + parent);
            }
            Files.copy(new File(request.getSrcPath()).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            result.access_url = Uri.fromFile(target).toString();
        } catch (IOException e) {
            android.util.Log.w("COSClient", "Upload of " + request.getSrcPath() + " failed", e);
        }
        return result;
    }
}
