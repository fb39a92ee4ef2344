/*
 * Keeps decoded drawable bitmaps in an in-memory LRU cache keyed by resource id, sized as a share
 * of the app's maximum heap. loadBitmap shows a cached bitmap or, on a miss, sets the resource
 * directly and starts a background task to decode and cache it. Each call to get builds a new
 * cache, so separate managers share no bitmaps.
 */
package com.ellara.ui.homecarousel;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.util.LruCache;

import java.lang.ref.WeakReference;

final class CarouselCacheManager {

    private Context                         context;
    private LruCache<String, Bitmap>        cache;

    public static CarouselCacheManager get(Context context) {
        // maxMemory is in bytes and is turned into KB here to match sizeOf. Example: a 256 MB heap
        // gives 262144 KB, so API 21 or lower gets 29127 KB (divided by 9) and later versions get
        // 32768 KB (divided by 8).
        int memory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        int allocate = Build.VERSION.SDK_INT <= 21 ? 9 : 8;

        LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(memory / allocate) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Entry size is counted in KB, the same unit as the cache limit.
                return bitmap.getByteCount() / 1024;
            }
        };

        return new CarouselCacheManager(context, cache);
    }

    private CarouselCacheManager(Context context, LruCache<String, Bitmap> cache) {
        this.cache = cache;
        this.context = context;
    }

    void addAllToCache(Integer... ids) {
        ImageCacheTask.get(context, cache).execute(ids);
    }

    /**
     * On a miss the view shows the resource at once, and the cached copy serves later calls; each
     * miss starts a new task.
     */
    void loadBitmap(int resId, PagerView imageView) {
        String key = String.valueOf(resId);
        Bitmap bitmap = cache.get(key);

        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
        } else {
            imageView.setImageResource(resId);
            ImageCacheTask.get(context, cache).execute(resId);
        }
    }

    private static class ImageCacheTask extends AsyncTask<Integer, Void, Void> {

        private WeakReference<Context> context;
        private LruCache<String, Bitmap> cache;

        static ImageCacheTask get(Context context, LruCache<String, Bitmap> cache) {
            return new ImageCacheTask(context, cache);
        }

        private ImageCacheTask(Context context, LruCache<String, Bitmap> cache) {
            // Only the application context is kept, through a weak reference, so a running task
            // does not hold an activity.
            this.context = new WeakReference<>(context.getApplicationContext());
            this.cache = cache;
        }

        @Override
        protected Void doInBackground(Integer... ids) {
            if (ids == null) {
                return null;
            }

            for (Integer id : ids) {
                if (id != null) {
                    Context ctx = context.get();
                    if (ctx != null) {
                        Resources res = ctx.getResources();
                        Bitmap bitmap = BitmapFactory.decodeResource(res, id);
                        String key = String.valueOf(id);

                        // The bitmap is decoded even when the key is already present, but an
                        // existing entry is never replaced.
                        if (cache.get(key) == null) {
                            cache.put(key, bitmap);
                        }
                    }
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Drops the task's reference to the cache once the work is done.
            cache = null;
        }

    }


}
