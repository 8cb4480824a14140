/*
 * Tracks the RequestTasks sent to a RequestConfig's executor, plus a map from request id to tag
 * string. enqueue adds a task to the list and then hands it to the executor, and removeTask drops
 * it again. All access to the task list goes through `lock`, and reads return copies or counts so
 * no caller holds the list itself. The tag map is synchronized on its own and is updated without
 * `lock`.
 */
package obteVex.intChe.coInlineImmu.oh6g8su2.request;

import android.text.TextUtils;

import obteVex.intChe.coInlineImmu.net.request.model.DownloadRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public class RequestQueue {
    private RequestConfig engine;
    private Executor executor;
    /**
     * Keyed by DownloadRequest.getId(), so requests that share an id share one tag entry.
     */
    private Map<Integer, String> tags = Collections.synchronizedMap(new HashMap());
    private List<RequestTask> tasks = new ArrayList();
    private Object lock = new Object();

    public RequestQueue(RequestConfig downloadEngine) {
        this.engine = downloadEngine;
        this.executor = downloadEngine.getExecutor();
    }

    private void addTask(RequestTask requestTask) {
        synchronized (this.lock) {
            this.tasks.add(requestTask);
        }
    }

    public RequestConfig getEngine() {
        return this.engine;
    }

    /**
     * Tasks are cancelled but left in the list. Tags are cleared after the lock is released.
     */
    public void cancelAll() {
        synchronized (this.lock) {
            for (RequestTask task : this.tasks) {
                task.cancel();
            }
        }
        this.tags.clear();
    }

    public String getTag(DownloadRequest downloadRequest) {
        return this.tags.get(Integer.valueOf(downloadRequest.getId()));
    }

    /**
     * Returns a snapshot copy, so callers can iterate it while tasks are added or removed.
     */
    public List<RequestTask> getAllTasks() {
        List<RequestTask> arrayList;
        synchronized (this.lock) {
            arrayList = new ArrayList<>();
            arrayList.addAll(this.tasks);
        }
        return arrayList;
    }

    /**
     * Only the first task whose request tag and URL both equal the arguments gets the callback.
     * Returns false when no task matches.
     */
    public boolean attachCallback(String str, String str2, DownloadRequest downloadRequest) {
        synchronized (this.lock) {
            Iterator<RequestTask> it = this.tasks.iterator();
            while (true) {
                if (!it.hasNext()) {
                    return false;
                }
                RequestTask next = it.next();
                RequestParams request = next.getRequest();
                if (request.getTag().equals(str) && request.getUrl().equals(str2)) {
                    next.setCallback(downloadRequest);
                    break;
                }
            }
        }
        return true;
    }

    public void removeTag(DownloadRequest downloadRequest) {
        this.tags.remove(Integer.valueOf(downloadRequest.getId()));
    }

    public void putTag(DownloadRequest downloadRequest, String str) {
        this.tags.put(Integer.valueOf(downloadRequest.getId()), str);
    }

    /**
     * A null or empty prefix counts every task. Example: prefix "a" with base URLs "ab", null and
     * "b" gives 1, because a null URL is treated as an empty string.
     */
    public int countTasksByPrefix(String str) {
        synchronized (this.lock) {
            if (TextUtils.isEmpty(str)) {
                return this.tasks.size();
            }
            int count = 0;
            for (RequestTask next : this.tasks) {
                String baseUrl = next.getRequest().getBaseUrl();
                if (null == baseUrl) {
                    baseUrl = "";
                }
                if (baseUrl.startsWith(str)) {
                    count++;
                }
            }
            return count;
        }
    }

    public void removeTask(RequestTask requestTask) {
        synchronized (this.lock) {
            this.tasks.remove(requestTask);
        }
    }

    /**
     * The task is recorded before execution, so it is already in the list when it starts running.
     */
    public void enqueue(RequestTask requestTask) {
        addTask(requestTask);
        this.executor.execute(requestTask);
    }
}
