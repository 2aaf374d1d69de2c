/*
 * Persists JSON to files on external storage and reads it back as Gson objects, running every
 * save, delete and read as a background job. Jobs are serialized per file path: queue adds a job
 * to that path's pending queue, and nextJob starts it only when no job for the path is running.
 * When a job's afterJob runs, it clears the running entry and starts the next job for the same
 * path. Saved objects are wrapped as {"data": ...} before writing. Reads deliver their result
 * through JsonPersistenceCallback on the UI thread.
 */
package com.synerel.sdk.base.utils.jsonpersistence;

import android.os.Environment;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.synerel.sdk.utils_lib.thread.ProvityRunnable;
import com.synerel.sdk.utils_lib.thread.ThreadPoolUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * json 异步存储类
 */
public class JsonPersistence {
	
	/**
	 * Key that wraps the Gson output, so the written file is always a JSON object, for example a
	 * list is stored as {"data":[...]}.
	 */
	public static final String DATA_TAG = "data";
	public static final String THREAD_NAME="JsonPersistenceJob";

	/**
	 * Pending jobs keyed by file path, so jobs for one path run in the order they were queued
	 * while different paths proceed independently.
	 */
	private static ConcurrentHashMap<String, ConcurrentLinkedQueue<ProvityRunnable>> sPendingJob = new ConcurrentHashMap<String, ConcurrentLinkedQueue<ProvityRunnable>>(
			4);
	/**
	 * Holds at most one running job per path; a path with no entry here is idle and its next
	 * pending job may start.
	 */
	private static ConcurrentHashMap<String, ProvityRunnable> sRuningJob = new ConcurrentHashMap<String, ProvityRunnable>(
			4);

	public interface JsonPersistenceCallback {
		<T> void onResult(boolean succsee, T data);
	}

	public static boolean isSDCardExist() {
		// Only MEDIA_MOUNTED counts, so storage mounted read-only makes every save and read here
		// do nothing.
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			return true;
		}
		return false;
	}

	/**
	 * 将实体类异步存储到本地
	 * 
	 * @param obj
	 *            保存的实体类
	 * @param type
	 *            实体类的格式
	 * @param cacheFile
	 *            保存路径
	 */
	public static void saveJsonAsync(final Object obj, final Class<?> type,
			final String cacheFile) {

		// Goes through the per-path queue, so the save cannot overlap a delete or read of the same
		// file.
		queue(cacheFile, new JsonPersistenceJob(cacheFile) {
			@Override
			public void job() {
				saveJsonSync(obj, type, cacheFile);
			}
		});

	}

	private static boolean saveJsonSync(Object obj, Class<?> type,
			String cacheFile) {
		if (obj != null) {
			try {
				// Serializing with the given type rather than the runtime class keeps generic
				// element types. A list turns into "[...]" and is stored under DATA_TAG as an
				// array; anything else must parse as a JSON object or the JSONException makes the
				// save return false.
				String content = new Gson().toJson(obj, type);
				JSONObject result = new JSONObject();
				// Skips output that serialized to JSON null, so nothing is written and the result
				// is false.
				if (!content.equalsIgnoreCase("null")) {
					if (content.startsWith("[")) {
						result.put(DATA_TAG, new JSONArray(content));
					} else {
						result.put(DATA_TAG, new JSONObject(content));
					}

					return saveJsonSync(result, cacheFile);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return false;
	}

	private static boolean saveJsonSync(JSONObject obj, String cacheFile) {
		return saveJsonSync(obj.toString(), cacheFile);
	}

	private static boolean saveJsonSync(String json, String cacheFile) {
		// Writes nothing and returns false when storage is not mounted or the string is null or
		// empty.
		if (isSDCardExist() && !TextUtils.isEmpty(json)) {
			File file = new File(cacheFile);
			FileOutputStream outputStream = null;
			try {

				// Parent directories are created first because createNewFile cannot create them.
				if (!file.exists()) {
					File parentFile = file.getParentFile();
					if (!parentFile.exists()) {
						parentFile.mkdirs();
					}
					file.createNewFile();
				}

				// Opens with append set to false, so each save replaces the whole previous
				// content.
				outputStream = new FileOutputStream(file, false);
				outputStream.write(json.getBytes("UTF-8"));
				// True is returned once write succeeds; a flush or close failure in finally is
				// only printed and leaves this result unchanged.
				return true;
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (outputStream != null) {
					try {
						outputStream.flush();
						outputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}

		}
		return false;
	}

	/**
	 * 将json异步保存到本地
	 * 
	 * @param json
	 *            保存的Json
	 * @param cacheFile
	 *            保存的路径
	 * @param callback
	 *            结果回调
	 */
	public static void saveJsonAsync(final String json, final String cacheFile,
			final JsonPersistenceCallback callback) {

		// The callback runs on the worker thread, not the UI thread, and always receives null as
		// data.
		queue(cacheFile, new JsonPersistenceJob(cacheFile) {
			@Override
			public void job() {
				boolean success = saveJsonSync(json, cacheFile);
				if (callback != null) {
					callback.onResult(success, null);
				}
			}
		});

	}

	/**
	 * 删除本地缓存
	 * 
	 * @param cache
	 *            缓存路径
	 */
	public static void deleteCache(final String cache) {

		// Deleting through the queue orders it after any save or read already queued for the same
		// path.
		queue(cache, new JsonPersistenceJob(cache) {

			@Override
			public void job() {
				File file = new File(cache);
				if (file.exists()) {
					file.delete();
				}
			}
		});

	}

	/**
	 * Creates the path's queue on first use, then tries to start a job. Because this and nextJob
	 * lock the same class monitor, the check-and-start for a path cannot interleave.
	 */
	private static synchronized void queue(String cacheFile, ProvityRunnable runnable) {
		ConcurrentLinkedQueue<ProvityRunnable> queue = sPendingJob
				.get(cacheFile);
		if (queue == null) {
			queue = new ConcurrentLinkedQueue<ProvityRunnable>();
			sPendingJob.put(cacheFile, queue);
		}
		queue.offer(runnable);
		nextJob(cacheFile);
	}

	private static synchronized void nextJob(String cacheKey) {

		ProvityRunnable runnable = sRuningJob.get(cacheKey);
		// A path with a running job is left alone; its next job starts from afterJob.
		if (runnable == null) {
			ConcurrentLinkedQueue<ProvityRunnable> pendingQueue = sPendingJob
					.get(cacheKey);
			if (pendingQueue != null) {
				runnable = pendingQueue.poll();
				if (runnable != null) {
					sRuningJob.put(cacheKey, runnable);
					ThreadPoolUtil.execute(runnable);
				}else{
					// An empty queue is dropped so idle paths leave no map entries; queue
					// recreates it for later jobs.
					sPendingJob.remove(cacheKey);
				}
			}
		}

	}

	private static abstract class JsonPersistenceJob extends ProvityRunnable {

		private String mKey;

		public JsonPersistenceJob(String key) {
			super(THREAD_NAME);
			mKey = key;
		}

		@Override
		public void afterJob() {
			// Freeing the key before calling nextJob is what lets the next pending job for this
			// path start.
			sRuningJob.remove(mKey);
			nextJob(mKey);
		}

	}

	public static <R extends JsonBaseData> void getDataAsync(
			final Class<R> type, final String filePath,
			final JsonPersistenceCallback callback) {

		queue(filePath, new JsonPersistenceJob(filePath) {

			@Override
			public void job() {
				getDataSync(type, filePath, callback);
			}
		});
	}

	/**
	 * With a null callback or unmounted storage, nothing is read and no result is delivered. A
	 * missing file, or a read or parse error, reports false on the UI thread.
	 */
	private static <R extends JsonBaseData> void getDataSync(Class<R> type,
			String cacheFile, final JsonPersistenceCallback callback) {

		if (callback != null && isSDCardExist()) {
			final File file = new File(cacheFile);

			if (file.exists()) {
			} else {
				ThreadPoolUtil.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						callback.onResult(false, null);
					}
				});
				return;
			}

			InputStream in = null;
			try {
				in = new FileInputStream(file);

				// Gson parses the whole file directly into type, so the file must match that
				// class, for example the {"data": ...} layout written by the object save.
				final R result = new Gson().fromJson(new InputStreamReader(in,
						"UTF-8"), type);

				ThreadPoolUtil.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Exceptions thrown inside the callback are caught so they do not escape
						// the UI-thread post.
						try {
							callback.onResult(true, result);
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
				});

			} catch (FileNotFoundException e) {
				e.printStackTrace();
				ThreadPoolUtil.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						callback.onResult(false, null);
					}
				});
			} catch (Throwable t) {
				t.printStackTrace();
				ThreadPoolUtil.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						callback.onResult(false, null);
					}
				});
			} finally {
				if (in != null) {
					try {
						in.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}

		}
	}

	/**
	 * 从输入流读取byte
	 * 
	 * @param input
	 *            输入流
	 * @return 字节数组
	 * @throws java.io.IOException
	 */
	public static byte[] toByteArray(InputStream input) throws IOException {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		copy(input, output);
		return output.toByteArray();
	}

	public static int copy(InputStream input, OutputStream output)
			throws IOException {
		// Copies in 4096-byte chunks until read returns -1, without closing either stream. A
		// 10000-byte stream read in full chunks gives 4096 + 4096 + 1808 = 10000 as the returned
		// total.
		byte[] buf = new byte[4096];
		int len = 0;
		int total = 0;
		while (-1 != (len = input.read(buf))) {
			output.write(buf, 0, len);
			total += len;
		}
		return total;
	}

}
