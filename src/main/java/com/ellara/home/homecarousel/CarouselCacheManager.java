/*
 * Keeps decoded drawable bitmaps in a memory-bounded LRU cache, keyed by the resource id as a
 * string. On a cache miss, loadBitmap shows the resource directly and starts a background task
 * that decodes it and fills the cache for later loads. addAllToCache runs the same task over many
 * ids at once. A fresh task is made for each request, since an AsyncTask instance can execute only
 * once, and every task writes into the manager's single cache.
 */
package com.ellara.home.homecarousel;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.LruCache;

import java.lang.ref.WeakReference;

final class CarouselCacheManager {

    private Context context;
    private LruCache<String, Bitmap> cache;

    private CarouselCacheManager(Context context, LruCache<String, Bitmap> cache) {
        this.cache = cache;
        this.context = context;
    }

    public static CarouselCacheManager get(Context context) {
        // maxMemory is in bytes, so dividing by 1024 gives kilobytes, the same unit sizeOf
        // reports; this keeps the budget and the entry sizes comparable. For a 256 MB heap,
        // 268435456 / 1024 = 262144 KB, and cacheSize becomes 32768 KB.
        final int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);

        // Use 1/8th of the available memory for this memory cache.
        final int cacheSize = maxMemory / 8;
        LruCache<String, Bitmap> newCache = new LruCache<String, Bitmap>(cacheSize){

            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // The cache size will be measured in kilobytes rather than
                // number of items.
                return bitmap.getByteCount() / 1024;
            }
        };

        return new CarouselCacheManager(context, newCache);
    }


    void addAllToCache(Integer... integers) {
        ImageCacheTask.get(context, cache).execute(integers);
    }

    void loadBitmap(int  imageResId, PagerView imageView) {
        try {
            final String imageKey = String.valueOf(imageResId);
            final Bitmap bitmap = cache.get(imageKey);
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            } else {
                imageView.setImageResource(imageResId);
                ImageCacheTask.get(context, cache).execute(imageResId);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static class ImageCacheTask extends AsyncTask<Integer, Void, Void> {

        private WeakReference<Context> context;
        private LruCache<String, Bitmap> cache;

        static ImageCacheTask get(Context context, LruCache<String, Bitmap> cache) {
            return new ImageCacheTask(context, cache);
        }

        private ImageCacheTask(Context context, LruCache<String, Bitmap> cache) {
            // Holds the application context weakly so a pending task does not keep it reachable;
            // if it has been collected, each remaining id is skipped.
            this.context = new WeakReference<>(context.getApplicationContext());
            this.cache = cache;
        }

        @Override
        protected Void doInBackground(Integer... integers) {
            if(integers == null)
                return null;
            for (Integer id : integers) {
                if(id == null)
                    continue;
                Context context = this.context.get();
                if(context != null) {
                    try {
                        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), id);
                        String key = String.valueOf(id);
                        // Stores only when no entry exists yet, so an id that is requested twice
                        // keeps its first bitmap.
                        if (key != null && cache.get(key) == null) {
                            cache.put(key, bitmap);
                        }
                    }catch (OutOfMemoryError | Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // Drops only this task's reference; the manager still holds the shared cache.
            cache = null;
        }
    }
}
