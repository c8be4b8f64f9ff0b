/*
 * A Runnable, posted with a delay, whose action code picks one of two jobs. Action 0 restarts
 * AlsaToCalc with no transition animation. Any other action renders the scroll view's content to a
 * PNG on external storage and captures the whole window into the app cache. It then turns that
 * cache file into a content URI by matching it against the FileProvider's configured roots, saves
 * another copy under the app's Pictures/Screenshots folder, and opens a share chooser for the URI.
 */
package app.alsato.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;

import com.garbetra.ledresistorcalculator.AlsaToCalc;

import provider.FileProviderPaths;
import messages.MessageUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.Set;

public final class ScreenshotAction implements Runnable {
   public final int action;
   public final AlsaToCalc activity;

   public ScreenshotAction(AlsaToCalc activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void run() {
      switch (action) {
         case 0:
            activity.startActivity(new Intent(activity, AlsaToCalc.class));
            // Passing 0 for both the enter and exit animation turns off the transition for the
            // restart.
            activity.overridePendingTransition(0, 0);
            return;
         default: {
            String fileName = activity.resultsImageFileName;
            NestedScrollView scrollView = activity.scrollView;
            // The bitmap is sized to the scroll view's first child, the whole scrollable content,
            // rather than to the visible part of the view.
            int height = scrollView.getChildAt(0).getHeight();
            Bitmap contentBitmap = Bitmap.createBitmap(activity.scrollView.getChildAt(0).getWidth(), height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(contentBitmap);
            Drawable background = scrollView.getBackground();
            if (background != null) {
               // The background is painted first, so areas the content leaves transparent do not
               // stay transparent in the PNG.
               background.draw(canvas);
            } else {
               // Opaque white is used when the scroll view has no background.
               canvas.drawColor(Color.WHITE);
            }
            scrollView.draw(canvas);
            try {
               File directory = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/LEDRC");
               if (!directory.exists()) {
                  directory.mkdirs();
               }
               File imageFile = new File(directory, fileName);
               // An existing file with the same name is deleted first, so the new PNG replaces it.
               if (imageFile.exists()) {
                  imageFile.delete();
                  imageFile = new File(directory, fileName);
               }
               FileOutputStream stream = new FileOutputStream(imageFile);
               contentBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
               stream.flush();
               stream.close();
            } catch (Exception e) {
               // A failure writing this first copy is only printed; the window capture and sharing
               // still go ahead.
               e.printStackTrace();
            }

            activity.getWindow().getDecorView().findViewById(android.R.id.content).setDrawingCacheEnabled(true);
            View rootView = activity.scrollView.getRootView();
            rootView.setDrawingCacheEnabled(true);
            rootView.buildDrawingCache(true);
            // The drawing-cache pixels are copied into a new bitmap, so the capture stays usable
            // after the cache is turned off on the next line.
            Bitmap screenBitmap = Bitmap.createBitmap(rootView.getDrawingCache());
            rootView.setDrawingCacheEnabled(false);
            try {
               File imagesDir = new File(activity.getCacheDir(), "images");
               imagesDir.mkdirs();
               // The cache file always has the fixed name image.png, so each share overwrites the
               // image written for the one before.
               FileOutputStream stream = new FileOutputStream(imagesDir + "/image.png");
               screenBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
               stream.close();
            } catch (IOException e) {
               // Nothing is shared rather than an older image.
               e.printStackTrace();
               // Stopping here means nothing is shared, rather than an older image.
               return;
            }

            // The same cache path is built again here so it can be turned into a content URI, with
            // the authority set to the package name plus .provider.
            File imagesDir = new File(activity.getCacheDir(), "images");
            File sharedFile = new File(imagesDir, "image.png");
            FileProviderPaths pathStrategy = FileProvider.c(0, activity, activity.getPackageName() + ".provider");
            String canonicalPath;
            try {
               canonicalPath = sharedFile.getCanonicalPath();
            } catch (IOException e) {
               // This exception is not caught in run(), so it leaves the posted Runnable.
               throw new IllegalArgumentException("Failed to resolve canonical path for " + sharedFile);
            }
            // Pick the longest configured root that contains the file
            Map.Entry root = null;
            for (Map.Entry candidate : (Set<Map.Entry>) pathStrategy.roots.entrySet()) {
               String rootPath = ((File) candidate.getValue()).getPath();
               if (FileProviderPaths.belongsToRoot(canonicalPath, rootPath)
                     && (root == null || rootPath.length() > ((File) root.getValue()).getPath().length())) {
                  root = candidate;
               }
            }
            // If no configured root contains the file, an IllegalArgumentException is thrown and
            // nothing is shared.
            if (root == null) {
               throw new IllegalArgumentException(MessageUtil.concat("Failed to find configured root that contains ",
                     canonicalPath));
            }
            String rootPath = ((File) root.getValue()).getPath();
            boolean endsWithSlash = rootPath.endsWith("/");
            int length = rootPath.length();
            // Skips the root and its separator: root /a/cache with file /a/cache/images/image.png
            // gives images/image.png, while a root ending in / skips only its own length.
            String relativePath = canonicalPath.substring(!endsWithSlash ? length + 1 : length);
            // The matched root's key becomes the first path segment and the relative path is
            // encoded with its slashes kept; a key named shared gives shared/images/image.png.
            String encodedPath = Uri.encode((String) root.getKey()) + "/" + Uri.encode(relativePath, "/");
            Uri uri = new Uri.Builder().scheme("content").authority(pathStrategy.authority).encodedPath(encodedPath).build();
            if (uri != null) {
               File screenshotsDir = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Screenshots");
               // The log line runs only when the folder was missing and mkdir succeeded; the
               // mkdirs below also creates missing parent folders, which mkdir alone does not.
               if (!screenshotsDir.exists() && screenshotsDir.mkdir()) {
                  Log.e("Create Directory", "Main Directory Created : " + screenshotsDir);
               }
               File targetDir = new File(screenshotsDir.getAbsolutePath());
               if (!targetDir.exists()) {
                  targetDir.mkdirs();
               }
               // This copy is the full-window capture, not the content bitmap saved under LEDRC,
               // and it uses the same file name.
               File screenshotFile = new File(screenshotsDir.getAbsolutePath(), fileName);
               try {
                  FileOutputStream stream = new FileOutputStream(screenshotFile);
                  screenBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                  stream.flush();
                  stream.close();
               } catch (Exception e) {
                  e.printStackTrace();
               }
               Intent intent = new Intent();
               intent.setAction("android.intent.action.SEND");
               intent.putExtra("android.intent.extra.TEXT",
                     "Results from LED Resistor Calculator. Get it from Play Store\nhttps://play.google.com/store/apps/details?id="
                     + activity.getPackageName());
               // Lets the receiving app read the content URI.
               intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
               // The MIME type comes from the content resolver for the URI.
               intent.setDataAndType(uri, activity.getContentResolver().getType(uri));
               intent.putExtra("android.intent.extra.STREAM", uri);
               // The chooser lets the user pick the receiving app; the text extra carries a store
               // link built from this package name.
               activity.startActivity(Intent.createChooser(intent, "Share results"));
            }
            return;
         }
      }
   }
}
