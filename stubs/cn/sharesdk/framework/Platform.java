// Stand-in for cn.sharesdk.framework: plain stand-in, no share service; "System" shares through Android's chooser
package cn.sharesdk.framework;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * There is no share service here. The platform named {@link #SYSTEM} hands the text and URL to
 * Android's share chooser (with the image, when one is set) and reports onComplete once it is opened; any other platform reports
 * onError with an UnsupportedOperationException saying so.
 */
public class Platform {
    public static final String SYSTEM = "System";
    public static final int ACTION_SHARE = 9;

    public static class ShareParams {
        String title;
        String text;
        String url;
        String imagePath;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /** A local image file, attached through the app's FileProvider ("<package>.fileprovider"). */
        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }
    }

    private final Context context;
    private final String name;
    private PlatformActionListener listener;

    Platform(Context context, String name) {
        this.context = context;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        if (!SYSTEM.equals(name)) {
            if (listener != null) {
                listener.onError(this, ACTION_SHARE, new UnsupportedOperationException("no share service for " + name));
            }
            return;
        }
        StringBuilder text = new StringBuilder();
        for (String part : new String[]{params.text, params.url}) {
            if (!TextUtils.isEmpty(part)) text.append(text.length() > 0 ? "\n" : "").append(part);
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, params.title)
                .putExtra(Intent.EXTRA_TEXT, text.toString());
        if (!TextUtils.isEmpty(params.imagePath) && new File(params.imagePath).isFile()) {
            send.setType("image/*").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION).putExtra(Intent.EXTRA_STREAM,
                    FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(params.imagePath)));
        }
        context.startActivity(Intent.createChooser(send, params.title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        if (listener != null) listener.onComplete(this, ACTION_SHARE, new java.util.HashMap<>());
    }
}
